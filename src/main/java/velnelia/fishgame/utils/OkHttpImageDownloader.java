/*
 * Replaces the image loader's network fetch with a call on the supplied OkHttp client, returning
 * the body as a stream tagged with its length; other URI schemes stay with the base downloader.
 */
package velnelia.fishgame.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpImageDownloader extends BaseImageDownloader {

    private OkHttpClient client;

    public OkHttpImageDownloader(Context context, OkHttpClient client) {
        super(context);
        this.client = client;
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        Request request = new Request.Builder().url(imageUri).build();
        // execute() blocks the calling thread until the response headers arrive.
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            // On a non-2xx status, the body is closed before throwing so the connection is
            // released.
            response.body().close();
            throw new IOException("Unexpected response code " + response.code() + " for " + imageUri);
        }
        ResponseBody body = response.body();
        InputStream stream = body.byteStream();
        // contentLength() is -1 when the server sends no length, and the int cast keeps that -1.
        int contentLength = (int) body.contentLength();
        // Whoever reads this stream closes it, which also closes the wrapped response body stream.
        return new ContentLengthInputStream(stream, contentLength);
    }
}
