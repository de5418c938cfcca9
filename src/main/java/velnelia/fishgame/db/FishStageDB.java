/*
 * Persists FishStage records in fish_stage together with each stage's list of FishAction children.
 * The actions are handled through FishActionDB and linked to their stage by stage_id. Reading a
 * stage also loads its actions, which costs one extra query per stage row. Writing a stage
 * replaces its actions wholesale: stored actions with that stage_id are deleted and the bean's
 * list is reinserted. update looks the id up first to choose between insert and an in-place
 * update, while updateBase skips the action rewrite.
 */
package velnelia.fishgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.game.data.fishstage.FishAction;
import velnelia.fishgame.game.data.fishstage.FishStage;

/**
 * 鱼阶段数据库操作类
 *
 */

public class FishStageDB {
    public static final String TAG = "FishStageDB";
    /**
     * Offset 0, count 1 in SQLite LIMIT syntax; used to fetch a single stage.
     */
    public static final String LIMIT_FIRST = "0,1";

    /**
     * Each stage read triggers a FishActionDB query for that stage's actions while this cursor is
     * still open, so n stages cost n+1 queries. A null cursor or no matching rows gives an empty
     * list.
     */
    public static List<FishStage> queryAll(Context ctx, String selection, String[] selectionArgs, String orderBy, String limit) {
        List<FishStage> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance(ctx).getReadableDatabase();
        Cursor c = db.query("fish_stage", null, selection, selectionArgs, null, null, orderBy, limit);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    FishStage data = new FishStage();
                    data.setId(c.getInt(c.getColumnIndex("id")));
                    data.setTimeBegin(c.getInt(c.getColumnIndex("time_begin")));
                    data.setKeyDelay(c.getInt(c.getColumnIndex("key_delay")));
                    data.setFishType(c.getInt(c.getColumnIndex("fish_type")));
                    data.setMinWeight(c.getInt(c.getColumnIndex("min_weight")));
                    data.setMaxWeight(c.getInt(c.getColumnIndex("max_weight")));
                    data.setDesc(c.getString(c.getColumnIndex("desc")));
                    // timestamp is read as a long, unlike the other numeric columns, which are
                    // read as ints.
                    data.setTimestamp(c.getLong(c.getColumnIndex("timestamp")));

                    // 获取动作
                    List<FishAction> actionList = FishActionDB.queryAll(ctx, "stage_id = ?",
                            new String[]{Integer.toString(data.getId())}, null, null);
                    // When FishActionDB returns null, the stage keeps whatever action list it was
                    // constructed with.
                    if (actionList != null) {
                        data.setActionList(actionList);
                    }
                    list.add(data);
                }
            } finally {
                c.close();
            }
        }
        return list;
    }

    /**
     * Returns the first matching stage with its actions, or null when none match.
     */
    public static FishStage query(Context ctx, String selection, String[] selectionArgs) {
        List<FishStage> list = queryAll(ctx, selection, selectionArgs, null, LIMIT_FIRST);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Inserts the stage row with the caller's id, then deletes any actions already stored under
     * that id and inserts each action from the bean. Returns the new row ID, or -1 when any step
     * throws; a null action list also throws here and yields -1.
     */
    public static long insert(Context ctx, FishStage data, boolean withTransaction) {
        long nId = -1;
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
        if (withTransaction) {
            db.beginTransaction();
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("id", data.getId());
            cv.put("time_begin", data.getTimeBegin());
            cv.put("key_delay", data.getKeyDelay());
            cv.put("fish_type", data.getFishType());
            cv.put("min_weight", data.getMinWeight());
            cv.put("max_weight", data.getMaxWeight());
            cv.put("desc", data.getDesc());
            cv.put("timestamp", data.getTimestamp());
            nId = db.insert("fish_stage", null, cv);

            // The delete runs before the inserts so that actions left from an earlier stage with
            // the same id do not remain beside the new ones.
            FishActionDB.delete(ctx, "stage_id = ?", new String[]{Integer.toString(data.getId())});
            List<FishAction> actionList = data.getActionList();
            for (int i = 0; i < actionList.size(); i++) {
                FishAction action = actionList.get(i);
                // This overwrites stage_id on the caller's FishAction objects, tying them to this
                // stage whatever value they held before.
                action.setStageId(data.getId());

                FishActionDB.insert(ctx, action);
            }
            if (withTransaction) {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // Without a transaction, writes made before the failure remain even though -1 is
            // returned; with one, endTransaction rolls back the uncommitted stage insert.
            nId = -1;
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
     * Full update that also rewrites the stage's actions.
     */
    public static int update(Context ctx, FishStage data, boolean withTransaction) {
        return update(ctx, data, withTransaction, true);
    }

    /**
     * Updates only the stage's own columns and leaves its stored actions untouched. The exception
     * is a missing stage: insert then stores it together with its actions.
     */
    public static int updateBase(Context ctx, FishStage data, boolean withTransaction) {
        return update(ctx, data, withTransaction, false);
    }

    /**
     * Upsert keyed on id. A missing stage goes through insert, which rewrites actions whatever
     * withActions says, and 1 or 0 is returned. An existing stage is updated in place and the
     * changed-row count is returned, reset to 0 if any later step throws.
     */
    public static int update(Context ctx, FishStage data, boolean withTransaction, boolean withActions) {
        int nRet = 0;
        // 判断是否存在
        String[] selectionArgs = new String[]{Integer.toString(data.getId())};
        FishStage query = query(ctx, "id = ?", selectionArgs);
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
                cv.put("time_begin", data.getTimeBegin());
                cv.put("key_delay", data.getKeyDelay());
                cv.put("fish_type", data.getFishType());
                cv.put("min_weight", data.getMinWeight());
                cv.put("max_weight", data.getMaxWeight());
                cv.put("desc", data.getDesc());
                cv.put("timestamp", data.getTimestamp());
                nRet = db.update("fish_stage", cv, "id = ?", selectionArgs);

                if (withActions) {
                    // Uses the same replace-all rewrite as insert: old actions for this stage are
                    // deleted before the bean's list is reinserted with its stage_id set.
                    FishActionDB.delete(ctx, "stage_id = ?", new String[]{Integer.toString(data.getId())});
                    List<FishAction> actionList = data.getActionList();
                    for (int i = 0; i < actionList.size(); i++) {
                        FishAction action = actionList.get(i);
                        action.setStageId(data.getId());
                        FishActionDB.insert(ctx, action);
                    }
                }
                if (withTransaction) {
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                nRet = 0;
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

    public static int delete(Context ctx, String selection, String[] selectionArgs) {
        SQLiteDatabase db = DBHelper.getInstance(ctx).getWritableDatabase();
        return db.delete("fish_stage", selection, selectionArgs);
    }

    /**
     * Returns every stage whose fish_type column equals the given number, each with its actions
     * loaded.
     */
    public static List<FishStage> queryByFish(Context ctx, int nFishId) {
        return FishStageDB.queryAll(ctx, "fish_type = ?", new String[]{Integer.toString(nFishId)}, null, null);
    }
}
