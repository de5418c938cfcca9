/*
 * Reads and writes tourney records in the "tourney" SQLite table through the database that
 * DBHelper.getInstance hands out, converting cursor rows and ContentValues to and from Tourney
 * objects column by column. queryAll is the single read path, and query, queryByType and queryById
 * narrow it with a selection, an order or a limit. update first looks a tourney up by id to decide
 * between inserting it and rewriting it. refreshState ties these together: it loads tourneys whose
 * state is 1 or 2, recomputes each state from the clock, and writes back through update only the
 * ones that changed.
 */
package velnelia.fishgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import velnelia.fishgame.game.data.Tourney;

public class TourneyDB {
    public static final String TAG = "TourneyDB";
    /**
     * Passed as the LIMIT clause, where SQLite reads "0,1" as offset 0 and count 1, so at most the
     * first matching row comes back.
     */
    public static final String LIMIT_FIRST = "0,1";

    /**
     * Maps every result row to a new Tourney, looking each column up by name, so the column order
     * of the table does not matter. A null selection matches all rows, and a null orderBy or limit
     * leaves the result unordered and unbounded; no match gives an empty list, not null.
     */
    public static List<Tourney> queryAll(Context context, String selection, String[] selectionArgs, String orderBy, String limit) {
        List<Tourney> list = new ArrayList<>();
        // 查询
        DBHelper helper = DBHelper.getInstance(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("tourney", null, selection, selectionArgs, null, null, orderBy, limit);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Tourney tourney = new Tourney();
                    tourney.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    tourney.setType(cursor.getInt(cursor.getColumnIndex("type")));
                    tourney.setName(cursor.getString(cursor.getColumnIndex("name")));
                    tourney.setCreator(cursor.getString(cursor.getColumnIndex("creator")));
                    tourney.setCreatorName(cursor.getString(cursor.getColumnIndex("creator_name")));
                    tourney.setPondId(cursor.getInt(cursor.getColumnIndex("pond_id")));
                    tourney.setPondFee(cursor.getInt(cursor.getColumnIndex("pond_fee")));
                    tourney.setStartTime(cursor.getLong(cursor.getColumnIndex("start_time")));
                    tourney.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                    tourney.setFee(cursor.getInt(cursor.getColumnIndex("fee")));
                    tourney.setAwardPlayers(cursor.getInt(cursor.getColumnIndex("award_players")));
                    tourney.setAwardName(cursor.getString(cursor.getColumnIndex("award_name")));
                    tourney.setAwardUrl(cursor.getString(cursor.getColumnIndex("award_url")));
                    tourney.setPrize(cursor.getInt(cursor.getColumnIndex("prize")));
                    tourney.setInviteCode(cursor.getInt(cursor.getColumnIndex("invite_code")));
                    tourney.setPlayerNum(cursor.getInt(cursor.getColumnIndex("player_num")));
                    tourney.setState(cursor.getInt(cursor.getColumnIndex("state")));
                    tourney.setScoreType(cursor.getInt(cursor.getColumnIndex("score_type")));
                    list.add(tourney);
                }
            } finally {
                // Closing in finally releases the cursor even if a column lookup or setter throws
                // partway through the loop.
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Returns the first row found, or null when nothing matches; with no orderBy, SQLite decides
     * which row is first when several match.
     */
    public static Tourney query(Context context, String selection, String[] selectionArgs) {
        List<Tourney> list = queryAll(context, selection, selectionArgs, null, LIMIT_FIRST);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Writes every column including id, so the row keeps the caller's id. Returns the new row id,
     * or -1 when SQLite rejects the insert or an exception is caught here; exceptions are logged
     * and never reach the caller.
     */
    public static long insert(Context context, Tourney item, boolean useTransaction) {
        long rowId = -1;
        // 插入
        DBHelper helper = DBHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (useTransaction) {
            db.beginTransaction();
        }
        try {
            ContentValues values = new ContentValues();
            values.put("id", item.getId());
            values.put("type", item.getType());
            values.put("name", item.getName());
            values.put("creator", item.getCreator());
            values.put("creator_name", item.getCreatorName());
            values.put("pond_id", item.getPondId());
            values.put("pond_fee", item.getPondFee());
            values.put("start_time", item.getStartTime());
            values.put("duration", item.getDuration());
            values.put("fee", item.getFee());
            values.put("award_players", item.getAwardPlayers());
            values.put("award_name", item.getAwardName());
            values.put("award_url", item.getAwardUrl());
            values.put("prize", item.getPrize());
            values.put("invite_code", item.getInviteCode());
            values.put("player_num", item.getPlayerNum());
            values.put("state", item.getState());
            values.put("score_type", item.getScoreType());
            rowId = db.insert("tourney", null, values);
            if (useTransaction) {
                // The transaction is marked successful only after the insert returns, so if it
                // throws, endTransaction in finally rolls back instead of committing.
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
     * Upsert keyed on id. A missing row is inserted and counts as 1, or 0 if the insert gave -1.
     * An existing row has every other column overwritten, and the count is what db.update reports.
     * The lookup runs before, and outside, any transaction the write opens.
     */
    public static int update(Context context, Tourney item, boolean useTransaction) {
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
                values.put("type", item.getType());
                values.put("name", item.getName());
                values.put("creator", item.getCreator());
                values.put("creator_name", item.getCreatorName());
                values.put("pond_id", item.getPondId());
                values.put("pond_fee", item.getPondFee());
                values.put("start_time", item.getStartTime());
                values.put("duration", item.getDuration());
                values.put("fee", item.getFee());
                values.put("award_players", item.getAwardPlayers());
                values.put("award_name", item.getAwardName());
                values.put("award_url", item.getAwardUrl());
                values.put("prize", item.getPrize());
                values.put("invite_code", item.getInviteCode());
                values.put("player_num", item.getPlayerNum());
                values.put("state", item.getState());
                values.put("score_type", item.getScoreType());
                // id is left out of the values and used only in the WHERE clause, so an update
                // never changes a row's id.
                count = db.update("tourney", values, selection, selectionArgs);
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
     * There is no try/catch here, so SQLite errors reach the caller; a null selection removes
     * every row of the table.
     */
    public static int delete(Context context, String selection, String[] selectionArgs) {
        DBHelper helper = DBHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.delete("tourney", selection, selectionArgs);
    }

    public static List<Tourney> queryByType(Context context, int type) {
        String selection = "type = ?";
        String[] selectionArgs = {Integer.toString(type)};
        String orderBy = "start_time DESC";
        return queryAll(context, selection, selectionArgs, orderBy, null);
    }

    /**
     * Unlike query, this asks for no limit and then keeps the first element, giving null when the
     * id is absent.
     */
    public static Tourney queryById(Context context, int id) {
        String selection = "id = ?";
        String[] selectionArgs = {Integer.toString(id)};
        List<Tourney> list = queryAll(context, selection, selectionArgs, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Running it again changes nothing for tourneys whose computed state already matches, since
     * those are not written. Rows in any other state, such as 3, are not re-examined here, so a
     * finished tourney is never moved back.
     */
    public static void refreshState(Context context) {
        // 取出状态为1或2的赛事，根据时间重新设置状态
        String selection = String.format(Locale.ROOT, "(%s = %d) OR (%s = %d)", "state", 1, "state", 2);
        List<Tourney> tourneyList = queryAll(context, selection, new String[0], null, null);
        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < tourneyList.size(); i++) {
            Tourney tourney = tourneyList.get(i);
            int state;
            // A start time equal to the current time still counts as not started, so the state is
            // 1.
            if (tourney.getStartTime() >= currentTime) {
                state = 1;
            } else {
                // Duration is in minutes, as TourneyManager.getRealState reads it.
                if (tourney.getStartTime() + tourney.getDuration() * 60000L < currentTime) {
                    state = 3;
                } else {
                    state = 2;
                }
            }
            if (tourney.getState() != state) {
                tourney.setState(state);
                // update finds the existing id and rewrites the whole row, with each changed
                // tourney in its own transaction.
                update(context, tourney, true);
            }
        }
    }
}
