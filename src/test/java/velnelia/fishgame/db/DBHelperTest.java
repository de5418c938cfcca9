/*
 * Checks that DBHelper, opened on the application context, creates all seven tables it names, by
 * counting their rows in sqlite_master.
 */
package velnelia.fishgame.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

	@Test
	public void createsEveryTableOnTheAppContext() {
		SQLiteDatabase db = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// One placeholder per table constant; a missing table only lowers the count, so the
		// assertion shows how many were made.
		Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN (?,?,?,?,?,?,?)",
				new String[] { DBHelper.TABLE_POND_TICKET, DBHelper.TABLE_FISH_ACTION, DBHelper.TABLE_FISH_STAGE,
						DBHelper.TABLE_FISH_POND, DBHelper.TABLE_TOURNEY,
						DBHelper.TABLE_TOURNEY_RESULT_LOCAL, DBHelper.TABLE_PREFERENCE });
		c.moveToFirst();
		assertEquals(7, c.getInt(0));
		c.close();
	}
}
