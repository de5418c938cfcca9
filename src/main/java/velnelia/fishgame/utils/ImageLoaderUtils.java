/*
 * Sets up and wraps the Universal Image Loader singleton. initImageLoader must run before any
 * display or cache call; it plugs in an OkHttp-based downloader whose client uses the platform's
 * default trust managers and basic request logging. The display overloads all funnel into one that
 * wraps the view and attaches an ImageDisplayListener. The cache helpers act on the loader's disk
 * cache, keyed by the image URI. All methods are static, so the lazily built instance carries no
 * state.
 */
package velnelia.fishgame.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static ImageLoaderUtils instance = null;

    public static ImageLoaderUtils getInstance() {

        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ImageLoaderUtils.class) {
                if (instance == null) {
                    instance = new ImageLoaderUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 创建ImageLoader的OkHttpClient
     */
    private static OkHttpClient createHttpClient() {

        TrustManager[] trustManagers = null;

        // 创建 SSLSocketFactory
        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            trustManagers = trustManagerFactory.getTrustManagers();
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
            // When SSL setup throws, the method returns null instead of a client.
            return null;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp takes the socket factory together with its trust manager; the first manager from
        // the factory is the one passed as the X509 manager.
        builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response status and size, but not headers or bodies.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logInterceptor);

        return builder.build();
    }

    public static void initImageLoader(Context context) {
        // denyCacheImageMultipleSizesInMemory keeps only one decoded size per URI in memory, and
        // five threads load images in parallel.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .threadPoolSize(5)
                .imageDownloader(new OkHttpImageDownloader(context, createHttpClient()));

        // These are the defaults for calls that pass no options: cache in memory and on disk, with
        // ImageScaleType.NONE keeping the decoded image at its original size.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .build();

        builder.defaultDisplayImageOptions(displayImageOptions);
        ImageLoaderConfiguration configuration = builder.build();

        ImageLoader.getInstance().init(configuration);
    }

    public static void displayImage(String uri, ImageView imageView) {
        // Passing null options makes the loader fall back to the defaults set in initImageLoader.
        displayImage(uri, imageView, null);
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions displayImageOptions) {
        // The false flag tells ImageViewAware not to measure the view's actual size when choosing
        // the target size.
        ImageViewAware imageViewAware = new ImageViewAware(imageView, false);
        ImageLoader.getInstance().displayImage(uri, imageViewAware, displayImageOptions, new ImageDisplayListener());
    }

    @SuppressWarnings("deprecation")
    public static void displayImage(String uri, ImageView imageView, int loadingResId, int errorImageResId) {
        // This builder starts empty rather than from the init defaults, so only caching and the
        // two placeholders are set here.
        DisplayImageOptions.Builder optBuilder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true);

        // Resource ids of 0 or less mean no placeholder. For example, displayImage(uri, view, 0,
        // id) shows nothing while loading but shows id on failure.
        if(loadingResId>0){
            optBuilder.showImageOnLoading(loadingResId);
        }

        if(errorImageResId>0){
            optBuilder.showImageOnFail(errorImageResId);
        }


        displayImage(uri, imageView, optBuilder.build());
    }

	/* 清理缓存图片 */

    public static void clearCache(String uri) {
        // Removes only the disk copy for this URI; the memory cache is not touched here.
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        DiskCacheUtils.removeFromCache(uri, diskCache);
    }


    public static void clearAllCache() {
        // Empties the whole disk cache and leaves the memory cache as it is.
        ImageLoader.getInstance().clearDiskCache();
    }

    //获得缓存文件路径
    public static String getImageCachePath(String uri){
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        // The returned path is the file the disk cache maps this URI to.
        File img_file = diskCache.get(uri);
        Log.i("ImageLoaderUtils", String.format("image path: %s", img_file.getAbsolutePath()));
        return img_file.getAbsolutePath();
    }
}
