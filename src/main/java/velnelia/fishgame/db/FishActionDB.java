/*
 * Reads and writes rows of the fish_action table through the shared DBHelper, mapping each row to
 * a FishAction. queryAll is the base read; query narrows it to the first match, update looks a row
 * up by id and inserts when none exists, and deleteByStage narrows delete to one stage.
 */
package velnelia.fishgame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.game.data.fishstage.FishAction;

public class FishActionDB {
	public final static String LIMIT_FIRST = "0,1";

	/**
	 * Null columns reads every column, each looked up by name, so the table needs the key_delay
	 * column from the fish action rebuild. Returns an empty list, never null, when nothing
	 * matches; the cursor is closed even if mapping throws.
	 */
	public static List<FishAction> queryAll(Context context,
			String sqlSelection, String[] selectionArgs, String orderBy,
			String limit) {
		List<FishAction> actions = new ArrayList<FishAction>();

		DBHelper dbHelper = DBHelper.getInstance(context);
		SQLiteDatabase dbQuery = dbHelper.getReadableDatabase();
		Cursor cursor = dbQuery.query(DBHelper.TABLE_FISH_ACTION, null,
				sqlSelection, selectionArgs, null, null, orderBy, limit);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					FishAction action = new FishAction();
					action.setId(cursor.getInt(
							cursor.getColumnIndex("id")));
					action.setStageId(cursor.getInt(cursor
							.getColumnIndex("stage_id")));
					action.setDir(cursor.getInt(cursor
							.getColumnIndex("dir")));
					action.setSize(cursor.getInt(cursor
							.getColumnIndex("size")));
					action.setDuring(cursor.getInt(cursor
							.getColumnIndex("during")));
					action.setDelay(cursor.getInt(cursor
							.getColumnIndex("delay")));
					action.setKeyDelay(cursor.getInt(cursor
							.getColumnIndex("key_delay")));
					actions.add(action);
				}
			} finally {
				cursor.close();
			}
		}
		return actions;
	}

	/**
	 * Returns null when no row matches.
	 */
	public static FishAction query(Context context, String sqlSelection,
			String[] selectionArgs) {
		List<FishAction> actions = queryAll(context, sqlSelection,
				selectionArgs, null, LIMIT_FIRST);
		if (actions.size() > 0) {
			return actions.get(0);
		}
		return null;
	}

	/**
	 * id is left out so the AUTOINCREMENT key assigns it; the result is the new row id, or -1 on
	 * failure.
	 */
	public static long insert(Context context, FishAction action) {
		long rc = -1;
		DBHelper dbHelper = DBHelper.getInstance(context);
		SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("stage_id", action.getStageId());
		cv.put("dir", action.getDir());
		cv.put("size", action.getSize());
		cv.put("during", action.getDuring());
		cv.put("delay", action.getDelay());
		cv.put("key_delay", action.getKeyDelay());
		rc = dbWriter.insert(DBHelper.TABLE_FISH_ACTION, null, cv);
		return rc;
	}

	/**
	 * With no row for the action's id, the insert path stores the row under a new generated id
	 * rather than action.getId() and reports 1 or 0; otherwise the result is the count of rows
	 * updated. Example: updating id 7 with no row 7 inserts under a new id and returns 1.
	 */
	public static long update(Context context, FishAction action) {
		long rc = -1;
		FishAction dbAction = query(context, "id = ?",
				new String[] { Integer.toString(action.getId()) });
		if (dbAction == null) {
			rc = (insert(context, action) != -1) ? 1 : 0;
		} else {
			DBHelper dbHelper = DBHelper.getInstance(context);
			SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
			String where = "id = ?";
			String[] whereArgs = { Integer.toString(action.getId())};
			ContentValues cv = new ContentValues();
			cv.put("stage_id", action.getStageId());
			cv.put("dir", action.getDir());
			cv.put("size", action.getSize());
			cv.put("during", action.getDuring());
			cv.put("delay", action.getDelay());
			cv.put("key_delay", action.getKeyDelay());
			rc = dbWriter.update(DBHelper.TABLE_FISH_ACTION, cv, where,
					whereArgs);
		}
		return rc;
	}

	/**
	 * A null whereClause removes every row; returns how many rows were deleted.
	 */
	public static int delete(Context context, String whereClause,
			String[] whereArgs) {
		DBHelper dbHelper = DBHelper.getInstance(context);
		SQLiteDatabase dbWriter = dbHelper.getWritableDatabase();
		return dbWriter
				.delete(DBHelper.TABLE_FISH_ACTION, whereClause, whereArgs);
	}

	/**
	 * Example: stageId 3 binds "3" and removes every action of stage 3.
	 */
	public static int deleteByStage(Context context, int stageId) {
		return delete(context, "stage_id = ?",
				new String[] { Integer.toString(stageId) });
	}
}
