/*
 * Loads the fish pond definitions into the local SQLite database. The source is a downloaded file
 * in the app's private storage when one exists, otherwise a bundled asset chosen by the current
 * country. Its text is decrypted with DES.decryptDES, parsed from JSON into PondData and written
 * pond by pond through FishPondDB inside one transaction. The downloaded file is deleted once an
 * import has been attempted, so each download is imported only once and later starts use the
 * bundled asset.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import velnelia.fishgame.db.DBHelper;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.manager.PondData;
import velnelia.fishgame.utils.DES;
import velnelia.fishgame.utils.LocaleUtils;

/**
 * 鱼塘数据管理
 */
public class PondManager {

    public static final String TAG = "PondManager";

    /**
     * 初始化钓场数据
     *
     * @param context
     */
    public static void initialPonds(Context context) {
        // 初始化数据库
        DBHelper.getInstance(context).getReadableDatabase();

        // 导入钓场数据
        loadPondData(context);
    }

    /**
     * The caller owns the stream and closes it.
     */
    public static void initPonds(Context context, InputStream is) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        // Lines are joined with no separator, so line breaks in the file never reach decryption.
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }

        String json;
        try {
            // If decryption fails, the error is logged and the method returns with nothing
            // written.
            json = DES.decryptDES(sb.toString(), DES.KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        PondData data = JSON.parseObject(json, PondData.class);

        SQLiteDatabase db = DBHelper.getInstance(context).getWritableDatabase();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. An exception in the loop rolls back what was written through this database.
        db.beginTransaction();

        int userPondCount = 0;
        try {
            // 插入导入数据
            Log.i(TAG, String.format("Ponds length: %d", data.ponds.size()));
            for (int i = 0; i < data.ponds.size(); i++) {
                FishPond pond = data.ponds.get(i);
                // Records with an id of zero or less are skipped and not counted.
                if (pond.getId() <= 0)
                    continue;

                // 如果存在手动鱼塘，更新记录时，更新旧记录的地址信息
                FishPond old = FishPondDB.queryById(context, pond.getId());
                // The stored location of pond 19999 wins over the imported one whenever it is
                // non-empty, so an import keeps that pond's saved location.
                if (old != null && old.getId() == 19999
                        && !TextUtils.isEmpty(old.getLocation())) {
                    pond.setLocation(old.getLocation());
                }

                FishPondDB.update(context, pond, false);

                // Counts every pond handed to update, not only new ones.
                userPondCount++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        Log.i(TAG, "FishPond inserted: " + userPondCount);
    }

    /**
     * 将下载的内容导入到数据库中
     *
     * @param context
     */
    private static void loadPondData(Context context) {
        // A downloaded file takes priority, and the bundled asset is opened only when it is
        // missing. If neither opens, nothing is imported.
        InputStream is;
        try {
            is = context.openFileInput(getDataFilename());
        } catch (FileNotFoundException e) {
            Log.i(TAG, "Server file not download, load initial file");
            AssetManager assets = context.getAssets();
            String filePath = getAssetFilename();
            try {
                is = assets.open(filePath);
                Log.i(TAG, "Loading ponds data: " + filePath);
            } catch (IOException ioe) {
                ioe.printStackTrace();
                return;
            }
        }

        try {
            initPonds(context, is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs even after an IOException or a decryption failure, so a bad download is discarded
        // rather than retried.
        context.deleteFile(getDataFilename());
    }

    public static String getDataFilename() {
        // Lowercases the whole name: if getCountry returns "CN", the file is fp_cn.dat and the
        // asset path becomes data/fp_cn.dat.
        return String.format("fp_%s.dat", LocaleUtils.getCountry()).toLowerCase();
    }

    public static String getAssetFilename() {
        return "data/" + getDataFilename();
    }
}
