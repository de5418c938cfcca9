/*
 * Reads and writes rows of the fish_pond table, mapping each column to and from a FishPond bean
 * through matching getters and setters. queryAll is the single read path. query and queryById
 * narrow it to the first row, and update uses query to choose between insert and an in-place
 * update. Every method gets its database through DBHelper.getInstance(ctx), so callers pass only a
 * Context. Writes can run inside their own transaction, which commits only when no exception is
 * thrown.
 */
package velnelia.fishgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.game.data.FishPond;

/**
 * 池塘数据库操作类
 *
 */
public class FishPondDB {
    public static final String TAG = "FishPondDB";
    /**
     * In SQLite LIMIT syntax this means offset 0, count 1, so at most one row comes back.
     */
    public static final String LIMIT_FIRST = "0,1";

    /**
     * Builds one FishPond per cursor row. Null selection, order and limit mean all rows, with no
     * ordering and no limit. The returned list is never null and is empty when nothing matches or
     * the cursor is null.
     */
    public static List<FishPond> queryAll(Context ctx, String selection, String[] selectionArgs, String orderBy, String limit) {
        List<FishPond> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(ctx).getReadableDatabase();
        // A null column list selects every column, and the name lookups below depend on that.
        Cursor c = db.query("fish_pond", null, selection, selectionArgs, null, null, orderBy, limit);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    int idx;
                    FishPond bean = new FishPond();
                    // Each column index is looked up by name, so column order in the table does
                    // not matter. Each named column must exist, though, or the index is -1 and the
                    // read fails.
                    idx = c.getColumnIndex("id");
                    bean.setId(c.getInt(idx));
                    idx = c.getColumnIndex("name");
                    bean.setName(c.getString(idx));
                    idx = c.getColumnIndex("desc");
                    bean.setDesc(c.getString(idx));
                    idx = c.getColumnIndex("pond_type");
                    bean.setPondType(c.getInt(idx));
                    idx = c.getColumnIndex("area");
                    bean.setArea(c.getString(idx));
                    idx = c.getColumnIndex("province");
                    bean.setProvince(c.getString(idx));
                    idx = c.getColumnIndex("location");
                    bean.setLocation(c.getString(idx));
                    idx = c.getColumnIndex("fish_types");
                    bean.setFishTypes(c.getString(idx));
                    idx = c.getColumnIndex("little_fish_rate");
                    bean.setLittleFishRate(c.getInt(idx));
                    idx = c.getColumnIndex("big_fish_rate");
                    bean.setBigFishRate(c.getInt(idx));
                    idx = c.getColumnIndex("price_day");
                    bean.setPriceDay(c.getInt(idx));
                    idx = c.getColumnIndex("price_year");
                    bean.setPriceYear(c.getInt(idx));
                    idx = c.getColumnIndex("bonus");
                    bean.setBonus(c.getInt(idx));
                    idx = c.getColumnIndex("dynamic");
                    bean.setDynamic(c.getInt(idx));
                    idx = c.getColumnIndex("take_time_perfect");
                    bean.setTakeTimePerfect(c.getInt(idx));
                    idx = c.getColumnIndex("take_time_normal");
                    bean.setTakeTimeNormal(c.getInt(idx));
                    idx = c.getColumnIndex("big_fish_wait");
                    bean.setBigFishWait(c.getInt(idx));

                    list.add(bean);
                }
            } finally {
                // Closing in finally releases the cursor even when a read or setter throws; the
                // exception still reaches the caller.
                c.close();
            }
        }
        return list;
    }

    /**
     * Returns the pond whose id equals the given number, or null if there is none.
     */
    public static FishPond queryById(Context ctx, int id) {
        return query(ctx, "id = ?", new String[]{Integer.toString(id)});
    }

    /**
     * Reuses queryAll with LIMIT_FIRST and unwraps the single result. Because orderBy is null,
     * which row counts as first is not defined when several rows match.
     */
    public static FishPond query(Context ctx, String selection, String[] selectionArgs) {
        List<FishPond> list = queryAll(ctx, selection, selectionArgs, null, LIMIT_FIRST);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Writes every field including id, so the stored row keeps the caller's id. Returns the row ID
     * reported by SQLiteDatabase.insert, or -1 when SQLite rejects the row, for example on a
     * duplicate key, since that method reports such errors by returning -1 rather than throwing.
     */
    public static long insert(Context ctx, FishPond data, boolean useTransaction) {
        long nId = -1;
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
        if (useTransaction) {
            // With useTransaction, the insert commits only if setTransactionSuccessful is reached;
            // an exception skips that call and endTransaction rolls the write back.
            db.beginTransaction();
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("id", data.getId());
            cv.put("name", data.getName());
            cv.put("desc", data.getDesc());
            cv.put("pond_type", data.getPondType());
            cv.put("area", data.getArea());
            cv.put("province", data.getProvince());
            cv.put("location", data.getLocation());
            cv.put("fish_types", data.getFishTypes());
            cv.put("little_fish_rate", data.getLittleFishRate());
            cv.put("big_fish_rate", data.getBigFishRate());
            cv.put("price_day", data.getPriceDay());
            cv.put("price_year", data.getPriceYear());
            cv.put("bonus", data.getBonus());
            cv.put("dynamic", data.getDynamic());
            cv.put("take_time_perfect", data.getTakeTimePerfect());
            cv.put("take_time_normal", data.getTakeTimeNormal());
            cv.put("big_fish_wait", data.getBigFishWait());

            nId = db.insert("fish_pond", null, cv);
            if (useTransaction) {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller sees only the -1 return value.
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        } finally {
            if (useTransaction) {
                db.endTransaction();
            }
        }
        return nId;
    }

    /**
     * Convenience form that always wraps the write in a transaction.
     */
    public static int update(Context ctx, FishPond data) {
        return update(ctx, data, true);
    }

    /**
     * Upsert keyed on id. When no row has data's id, the bean is inserted and 1 or 0 reports
     * success; otherwise the existing row is overwritten and the number of changed rows is
     * returned. For example, updating an absent pond 7 inserts it and returns 1; if pond 7 exists,
     * db.update matches one row and also returns 1. The existence check runs before, and outside,
     * the transaction.
     */
    public static int update(Context ctx, FishPond data, boolean useTransaction) {
        int nRet = 0;
        // 判断是否存在
        String[] selectionArgs = new String[]{Integer.toString(data.getId())};
        FishPond query = query(ctx, "id = ?", selectionArgs);
        if (query == null) {
            long nId = insert(ctx, data, useTransaction);
            nRet = (nId == -1 ? 0 : 1);
        } else {
            SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
            if (useTransaction) {
                db.beginTransaction();
            }
            try {
                // id is left out because it is the match key and stays unchanged.
                ContentValues cv = new ContentValues();
                cv.put("name", data.getName());
                cv.put("desc", data.getDesc());
                cv.put("pond_type", data.getPondType());
                cv.put("area", data.getArea());
                cv.put("province", data.getProvince());
                cv.put("location", data.getLocation());
                cv.put("fish_types", data.getFishTypes());
                cv.put("little_fish_rate", data.getLittleFishRate());
                cv.put("big_fish_rate", data.getBigFishRate());
                cv.put("price_day", data.getPriceDay());
                cv.put("price_year", data.getPriceYear());
                cv.put("bonus", data.getBonus());
                cv.put("dynamic", data.getDynamic());
                cv.put("take_time_perfect", data.getTakeTimePerfect());
                cv.put("take_time_normal", data.getTakeTimeNormal());
                cv.put("big_fish_wait", data.getBigFishWait());

                // nRet stays 0 when building or running the update throws.
                nRet = db.update("fish_pond", cv, "id = ?", selectionArgs);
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
        return nRet;
    }

    /**
     * Deletes the rows matching the selection; a null selection removes every row of fish_pond.
     */
    public static int delete(Context ctx, String selection, String[] selectionArgs) {
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
        return db.delete("fish_pond", selection, selectionArgs);
    }
}
