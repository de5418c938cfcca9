/*
 * Stores string settings in the preference table as rows identified by a section and a name. The
 * setting itself sits in the config_value column and is exposed as PreferenceValue.value. Lookups
 * by the section and name pair go through queryAll, and update uses the same pair to choose
 * between inserting a new setting and rewriting an existing value. insert and update can run in
 * their own transaction and report failure through their return value instead of throwing.
 */
package velnelia.fishgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.utils.preference.PreferenceValue;

/**
 * Holds static helpers only; each call gets its database from DBHelper.getInstance(ctx).
 */
public class PreferenceDB {
    public static final String TAG = "PreferenceDB";
    /**
     * Offset 0, count 1, so only the first matching row is read.
     */
    public static final String LIMIT_FIRST = "0,1";

    /**
     * Copies section, name and config_value into the public fields of a new PreferenceValue for
     * each row and ignores any other columns.
     */
    public static List<PreferenceValue> queryAll(Context ctx, String selection, String[] selectionArgs, String orderBy, String limit) {
        List<PreferenceValue> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(ctx).getReadableDatabase();
        Cursor c = db.query("preference", null, selection, selectionArgs, null, null, orderBy, limit);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    PreferenceValue data = new PreferenceValue();
                    data.section = c.getString(c.getColumnIndex("section"));
                    data.name = c.getString(c.getColumnIndex("name"));
                    data.value = c.getString(c.getColumnIndex("config_value"));
                    list.add(data);
                }
            } finally {
                c.close();
            }
        }
        return list;
    }

    public static PreferenceValue query(Context ctx, String selection, String[] selectionArgs) {
        List<PreferenceValue> list = queryAll(ctx, selection, selectionArgs, null, LIMIT_FIRST);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the single setting stored for the section and key pair, or null when it is absent.
     * Both arguments must be non-null, since Android rejects null bind arguments.
     */
    public static PreferenceValue queryByKey(Context ctx, String section, String key) {
        String selection = "section = ? AND name = ?";
        String[] selectionArgs = new String[]{section, key};
        return query(ctx, selection, selectionArgs);
    }

    /**
     * Writes all three fields and returns the new row ID, or -1 when SQLite rejects the row or an
     * exception is caught.
     */
    public static long insert(Context ctx, PreferenceValue data, boolean withTransaction) {
        long nId = -1;
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
        if (withTransaction) {
            db.beginTransaction();
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("section", data.section);
            cv.put("name", data.name);
            cv.put("config_value", data.value);
            nId = db.insert("preference", null, cv);

            if (withTransaction) {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        } finally {
            if (withTransaction) {
                db.endTransaction();
            }
        }
        return nId;
    }

    /**
     * Upsert on section and name. A missing pair is inserted and reported as 1 or 0. An existing
     * pair has only config_value rewritten, and the updated-row count is returned. For example,
     * updating section "a", name "b" to value "c" while that pair is stored changes one row and
     * returns 1.
     */
    public static int update(Context ctx, PreferenceValue data, boolean withTransaction) {
        int nRet = 0;
        // 判断是否存在
        String[] selectionArgs = new String[]{data.section, data.name};
        PreferenceValue query = query(ctx, "section = ? AND name = ?", selectionArgs);
        if (query == null) {
            long nId = insert(ctx, data, withTransaction);
            nRet = (nId == -1 ? 0 : 1);
        } else {
            SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
            if (withTransaction) {
                db.beginTransaction();
            }
            try {
                ContentValues cv = new ContentValues();
                cv.put("config_value", data.value);
                // The same selectionArgs array serves both the existence check and this WHERE
                // clause, so both always target the same pair.
                nRet = db.update("preference", cv, "section = ? AND name = ?", selectionArgs);
                if (withTransaction) {
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            } finally {
                if (withTransaction) {
                    db.endTransaction();
                }
            }
        }
        return nRet;
    }

    /**
     * Generic delete; a null selection clears every setting.
     */
    public static int delete(Context ctx, String selection, String[] selectionArgs) {
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
        return db.delete("preference", selection, selectionArgs);
    }

    /**
     * Removes the setting with data's section and name and returns the number of rows deleted, 0
     * when none matched.
     */
    public static int delete(Context ctx, PreferenceValue data) {
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
        String selection = "section = ? AND name = ?";
        String[] selectionArgs = new String[]{data.section, data.name};
        return db.delete("preference", selection, selectionArgs);
    }
}
