/*
 * Decides whether every pond image the game needs is available, and lists the ones that are not so
 * they can be downloaded. Both scans take every pond except id 19999 from the database. A file
 * counts as present if it is bundled in the pond assets directory or exists in the external pond
 * folder. A pond with a dynamic value above zero also needs ten frame images besides its static
 * one. checkGameResource stops at the first gap and stores its answer in a static flag, while
 * getMissingPondResource keeps going and returns a download item for each missing file.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.network.NetworkManager;

/**
 * 游戏相关的资源加载
 */
public class GameResourceManager {

    /**
     * False until checkGameResource runs; only that method sets it.
     */
    public static boolean gameResourceValid = false;

    /**
     * 检查游戏相关的资源文件是否存在 主要检查鱼塘图片资源
     *
     * @param context
     * @return 是否必须文件都存在，如果所有文件都存在，则游戏能够直接启动
     */
    public static boolean checkGameResource(Context context) {
        boolean res = checkPondResource(context);
        gameResourceValid = res;
        Log.i("GameResourceManager", String.format("checkGameResource(): result: %b", res));
        return res;
    }

    /**
     * 检查鱼塘图片文件，使用FishPond方法
     *
     * @param context
     * @return 所有鱼塘图片是否都存在
     */
    private static boolean checkPondResource(Context context) {
        Log.i("GameResourceManager", "checkPondResource()");

        // 查询鱼塘列表
        List<FishPond> pondList = FishPondDB.queryAll(context, "id <> 19999", null, null, null);

        AssetManager assetManager = context.getAssets();

        // 查询ASSETS所有的文件列表
        String[] filenameList;
        try {
            // A failure to list the assets counts as missing resources.
            filenameList = assetManager.list(FishPond.getPondAssetsImageDirectory());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Sorting is required, because binarySearch on an unsorted array gives undefined results.
        Arrays.sort(filenameList);

        boolean result = true;

        // 检查所有静态鱼塘图片是否存在
        for (FishPond pond : pondList) {
            List<String> checkFilenameList = new ArrayList<String>();
            checkFilenameList.add(FishPond.getPondImageFilename(pond));
            // Dynamic ponds need frames 0 to 9 as well, so 11 names are checked for such a pond
            // and 1 otherwise.
            if (pond.getDynamic() > 0) {
                for (int i = 0; i < 10; i++) {
                    checkFilenameList.add(FishPond.getPondImageFilename(pond, i));
                }
            }
            // 循环测试这些鱼塘文件是否存在
            for (String s : checkFilenameList) {
                // Bundled assets are checked first; the external folder is probed only for names
                // that are not bundled.
                if (Arrays.binarySearch(filenameList, s) >= 0)
                    continue;
                File targetFile = new File(ExternalData.getExternalPondPath(), s);
                if (!targetFile.exists()) {
                    result = false;
                    Log.i("GameResourceManager", String.format("Pond image not exists. %s", s));
                    // One missing file is enough: this break ends the current pond and the check
                    // below ends the pond loop.
                    break;
                }
            }

            if (!result)
                break;
        }

        return result;
    }

    /**
     * 获取未下载的鱼塘素材列表
     *
     * @param context
     * @return 缺少的资源列表
     */
    public static List<ResourceItem> getMissingPondResource(Context context) {
        // Unlike checkPondResource, this does not stop early. If the assets cannot be listed it
        // returns the empty list, which looks the same as nothing missing.
        List<ResourceItem> ret = new ArrayList<ResourceItem>();

        // 查询鱼塘列表
        List<FishPond> pondList = FishPondDB.queryAll(context, "id <> 19999", null, null, null);

        AssetManager assetManager = context.getAssets();

        // 查询ASSETS所有的文件列表
        String[] filenameList;
        try {
            filenameList = assetManager.list(FishPond.getPondAssetsImageDirectory());
        } catch (IOException e) {
            e.printStackTrace();
            return ret;
        }
        Arrays.sort(filenameList);

        // 检查所有静态鱼塘图片是否存在
        for (FishPond pond : pondList) {
            List<String> checkFilenameList = new ArrayList<String>();
            checkFilenameList.add(FishPond.getPondImageFilename(pond));
            if (pond.getDynamic() > 0) {
                for (int i = 0; i < 10; i++) {
                    checkFilenameList.add(FishPond.getPondImageFilename(pond, i));
                }
            }
            // 循环测试这些鱼塘文件是否存在
            for (String s : checkFilenameList) {
                if (Arrays.binarySearch(filenameList, s) >= 0)
                    continue;
                File targetFile = new File(ExternalData.getExternalPondPath(), s);
                if (!targetFile.exists()) {
                    ResourceItem ri = new ResourceItem();
                    ri.filename = s;
                    ri.localPath = ExternalData.getExternalPondPath();
                    // The download URL is built from the bare file name. Size and md5 are not
                    // known here, so they are left as 0 and an empty string.
                    ri.url = NetworkManager.urlImageFishPond(s);
                    ri.size = 0;
                    ri.md5 = "";
                    ret.add(ri);
                }
            }
        }

        return ret;
    }

    /**
     * 资源项目
     */
    public static class ResourceItem {
        /**
         * 文件名，不含路径
         */
        public String filename;
        /**
         * 下载的本地路径
         */
        public String localPath;
        /**
         * 下载的URL地址
         */
        public String url;
        /**
         * 文件大小（字节）
         */
        public int size;
        /**
         * md5
         */
        public String md5;
    }
}
