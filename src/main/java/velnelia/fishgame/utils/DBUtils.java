/*
 * Counts a table's rows with SELECT COUNT(*), giving -1 when there is no cursor or no row; the
 * cursor is closed in finally even if reading fails.
 */
package velnelia.fishgame.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBUtils {

	public static int getRecordCount(SQLiteDatabase db, String tableName) {
		int result = -1;
		String sql = "SELECT COUNT(*) FROM " + tableName;
		Cursor cursor = db.rawQuery(sql, null);
		if(cursor != null) {
			try {
				if(cursor.moveToFirst()) {
					result = cursor.getInt(0);
				}
			}
			finally {
				cursor.close();
			}
		}
		return result;
	}
}
