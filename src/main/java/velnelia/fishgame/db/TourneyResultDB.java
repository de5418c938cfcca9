/*
 * Stores per-player tourney placings in the "tourney_result" table, using the same DBHelper
 * access, cursor mapping and optional-transaction pattern as the tourney table helper. queryAll is
 * the only read path. query takes its first row, and queryByTourneyId lists all rows of one
 * tourney. update looks a row up by id to choose between inserting it and rewriting it in place.
 */
package velnelia.fishgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.game.data.TourneyResult;

public class TourneyResultDB {
    /**
     * The tag is the same one TourneyDB logs under, so log lines from both classes appear together
     * under "TourneyDB".
     */
    public static final String TAG = "TourneyDB";
    public static final String LIMIT_FIRST = "0,1";

    /**
     * Builds one TourneyResult per row by column name, with the "IMEI" column filling uniqueId. An
     * empty result gives an empty list, never null.
     */
    public static List<TourneyResult> queryAll(Context context, String selection, String[] selectionArgs, String orderBy, String limit) {
        List<TourneyResult> list = new ArrayList<>();
        // 查询
        DBHelper helper = DBHelper.getInstance(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("tourney_result", null, selection, selectionArgs, null, null, orderBy, limit);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    TourneyResult item = new TourneyResult();
                    item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    item.setTourneyId(cursor.getInt(cursor.getColumnIndex("tourney_id")));
                    item.setPlace(cursor.getInt(cursor.getColumnIndex("place")));
                    item.setUniqueId(cursor.getString(cursor.getColumnIndex("IMEI")));
                    item.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                    item.setWeight(cursor.getInt(cursor.getColumnIndex("weight")));
                    item.setNum(cursor.getInt(cursor.getColumnIndex("num")));
                    list.add(item);
                }
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Returns the first matching row through LIMIT "0,1", or null when none matches.
     */
    public static TourneyResult query(Context context, String selection, String[] selectionArgs) {
        List<TourneyResult> list = queryAll(context, selection, selectionArgs, null, LIMIT_FIRST);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * id is not among the written columns, so item.getId() has no effect here and the stored id is
     * not taken from the item. Returns -1 on failure, including when an exception is caught and
     * logged.
     */
    public static long insert(Context context, TourneyResult item, boolean useTransaction) {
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
            values.put("place", item.getPlace());
            values.put("IMEI", item.getUniqueId());
            values.put("username", item.getUsername());
            values.put("weight", item.getWeight());
            values.put("num", item.getNum());
            rowId = db.insert("tourney_result", null, values);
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
     * Keyed on id. When no row has that id, the item is inserted, and because insert does not
     * write id, the new row's id need not equal item.getId(). Otherwise all six data columns,
     * tourney_id included, are overwritten and the count from db.update is returned. A caught
     * exception leaves the count at 0.
     */
    public static int update(Context context, TourneyResult item, boolean useTransaction) {
        int count = 0;
        String selection = "id = ?";
        String[] selectionArgs = {Integer.toString(item.getId())};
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
                values.put("tourney_id", item.getTourneyId());
                values.put("place", item.getPlace());
                values.put("IMEI", item.getUniqueId());
                values.put("username", item.getUsername());
                values.put("weight", item.getWeight());
                values.put("num", item.getNum());
                // If the write throws, setTransactionSuccessful is skipped, so endTransaction
                // below rolls back.
                count = db.update("tourney_result", values, selection, selectionArgs);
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
     * Errors reach the caller; a null selection clears the whole table.
     */
    public static int delete(Context context, String selection, String[] selectionArgs) {
        DBHelper helper = DBHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.delete("tourney_result", selection, selectionArgs);
    }

    /**
     * No order is requested, so rows come back in whatever order SQLite yields; callers that need
     * a ranking must sort the list themselves, for example by place.
     */
    public static List<TourneyResult> queryByTourneyId(Context context, int id) {
        String selection = "tourney_id = ?";
        String[] selectionArgs = {Integer.toString(id)};
        return queryAll(context, selection, selectionArgs, null, null);
    }
}
