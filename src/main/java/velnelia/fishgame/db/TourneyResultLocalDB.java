/*
 * Keeps this device's own record per tourney and user in the "tourney_result_local" table, using
 * the same DBHelper access and optional-transaction pattern as the other tourney tables. Each
 * write stores the value of item.generateMD5(), computed at that moment, in the "mac" column.
 * Reads copy the stored value back through setMd5 without recomputing it. update and queryById
 * both find the row by tourney_id and user_id, and update inserts when that pair is absent, so it
 * serves both to create and to refresh the row.
 */
package velnelia.fishgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.game.data.TourneyResultLocal;

/**
 * Static helpers over "tourney_result_local". The table has one logical row per tourney_id and
 * user_id, which every lookup and update uses as the key.
 */
public class TourneyResultLocalDB {
    public static final String TAG = "TourneyResultLocalDB";
    public static final String LIMIT_FIRST = "0,1";

    /**
     * No id column is read, so items are identified only by tourney_id and user_id; exit_time is
     * read as a long.
     */
    public static List<TourneyResultLocal> queryAll(Context context, String selection, String[] selectionArgs, String orderBy, String limit) {
        List<TourneyResultLocal> list = new ArrayList<>();
        // 查询
        DBHelper helper = DBHelper.getInstance(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("tourney_result_local", null, selection, selectionArgs, null, null, orderBy, limit);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    TourneyResultLocal item = new TourneyResultLocal();
                    item.setTourneyId(cursor.getInt(cursor.getColumnIndex("tourney_id")));
                    item.setWeight(cursor.getInt(cursor.getColumnIndex("weight")));
                    item.setNum(cursor.getInt(cursor.getColumnIndex("num")));
                    item.setState(cursor.getInt(cursor.getColumnIndex("state")));
                    item.setExitTime(cursor.getLong(cursor.getColumnIndex("exit_time")));
                    item.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                    item.setMd5(cursor.getString(cursor.getColumnIndex("mac")));
                    list.add(item);
                }
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Returns the first match through LIMIT "0,1", or null if there is none.
     */
    public static TourneyResultLocal query(Context context, String selection, String[] selectionArgs) {
        List<TourneyResultLocal> list = queryAll(context, selection, selectionArgs, null, LIMIT_FIRST);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Writes both key columns plus the data columns, and returns -1 when SQLite rejects the row or
     * an exception is caught and logged. Nothing here checks for an existing row with the same
     * tourney_id and user_id; update makes that check before calling in.
     */
    public static long insert(Context context, TourneyResultLocal item, boolean useTransaction) {
        long rowId = -1;
        // 插入
        DBHelper helper = DBHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (useTransaction) {
            db.beginTransaction();
        }
        try {
            ContentValues values = new ContentValues();
            values.put("tourney_id", item.getTourneyId());
            values.put("weight", item.getWeight());
            values.put("num", item.getNum());
            values.put("state", item.getState());
            values.put("exit_time", item.getExitTime());
            values.put("user_id", item.getUserId());
            // The stored value comes from generateMD5() at write time, not from the md5 value that
            // queryAll reads back into the item.
            values.put("mac", item.generateMD5());
            rowId = db.insert("tourney_result_local", null, values);
            if (useTransaction) {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        } finally {
            if (useTransaction) {
                db.endTransaction();
            }
        }
        return rowId;
    }

    /**
     * Upsert keyed on tourney_id and user_id. Inserts when no row exists, giving 1, or 0 if the insert failed.
     * Otherwise updates the other columns and leaves tourney_id unchanged.
     */
    public static int update(Context context, TourneyResultLocal item, boolean useTransaction) {
        int count = 0;
        // Both parts of the key go into the WHERE clause, so rows of another user in the same
        // tourney are never touched.
        String selection = "tourney_id = ? AND user_id = ?";
        String[] selectionArgs = {Integer.toString(item.getTourneyId()), item.getUserId()};
        if (query(context, selection, selectionArgs) == null) {
            long rowId = insert(context, item, useTransaction);
            count = rowId == -1 ? 0 : 1;
        } else {
            // 更新
            DBHelper helper = DBHelper.getInstance(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            if (useTransaction) {
                db.beginTransaction();
            }
            try {
                ContentValues values = new ContentValues();
                values.put("weight", item.getWeight());
                values.put("num", item.getNum());
                values.put("state", item.getState());
                values.put("exit_time", item.getExitTime());
                // Recomputed on every update, as on insert, so the stored value is refreshed
                // together with the other columns.
                values.put("mac", item.generateMD5());
                // Like tourney_id, user_id appears only in the WHERE clause, so a row's key never
                // changes.
                count = db.update("tourney_result_local", values, selection, selectionArgs);
                if (useTransaction) {
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            } finally {
                if (useTransaction) {
                    db.endTransaction();
                }
            }
        }
        return count;
    }

    /**
     * Errors reach the caller; a null selection empties the table.
     */
    public static int delete(Context context, String selection, String[] selectionArgs) {
        DBHelper helper = DBHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.delete("tourney_result_local", selection, selectionArgs);
    }

    /**
     * The argument is a tourney id, not a row id. Returns null when that tourney has no local
     * result of this user.
     */
    public static TourneyResultLocal queryById(Context context, int tourneyId, String userId) {
        String selection = "tourney_id = ? AND user_id = ?";
        String[] selectionArgs = {Integer.toString(tourneyId), userId};
        return query(context, selection, selectionArgs);
    }
}
