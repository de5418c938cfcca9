/*
 * Owns the single SQLite database seebobber.db at schema version 6, building it from scratch or
 * bringing older copies up to date, and names the tables that classes such as FishActionDB use.
 * onCreate and onUpgrade call the same private steps in the same order, so fresh and upgraded
 * installs end with the same tables; later steps rely on tables made by earlier ones.
 */
package velnelia.fishgame.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import velnelia.fishgame.utils.LocaleUtils;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Shared by every caller of getInstance; created on first use.
	 */
	private static DBHelper instance = null;
	private Context appContext;

	/**
	 * SQLite LIMIT text meaning offset 0, one row.
	 */
	public final static String LIMIT_FIRST = "0,1";

	public final static String TABLE_POND_TICKET = "pond_ticket";

	public final static String TABLE_FISH_ACTION = "fish_action";
	public final static String TABLE_FISH_STAGE = "fish_stage";

	public final static String TABLE_FISH_POND = "fish_pond";
	public final static String TABLE_FISH_RATE = "fish_rate";

	public final static String TABLE_TOURNEY = "tourney";
	public final static String TABLE_TOURNEY_RESULT_LOCAL = "tourney_result_local";
	public final static String TABLE_PREFERENCE = "preference";

	/**
	 * The version 6 passed here is what makes SQLiteOpenHelper call onUpgrade for an older stored
	 * database. Only the application context is kept, not the component that first asked.
	 */
	private DBHelper(Context context) {
		super(context, "seebobber.db", null, 6);
		appContext = context.getApplicationContext();
	}

	/**
	 * Returns the same helper after the first call; later context arguments are ignored.
	 */
	public static DBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DBHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createVersion1Tables(db);
		createVersion2Tables(db);
		migrateFishActionTable(db);
		createFishPondTables(db);
		addTourneyScoreType(db);
		createTourneyResultLocalTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("DBHelper", String.format(
				"onUpgrade(): oldVersioni: %d, newVersion: %d", oldVersion,
				newVersion));

		// Trace: a database stored at version 3 skips the first three blocks and runs the fish
		// pond, score type and local result steps, ending at 6.
		if (oldVersion < 1) {
			createVersion1Tables(db);
			oldVersion++;
		}

		if (oldVersion < 2) {
			createVersion2Tables(db);
			oldVersion++;
		}
		if (oldVersion < 3) {
			migrateFishActionTable(db);
			oldVersion++;
		}
		if (oldVersion < 4) {
			createFishPondTables(db);
			oldVersion++;
		}
		if (oldVersion < 5) {
			addTourneyScoreType(db);
			oldVersion++;
		}
		if (oldVersion < 6) {
			createTourneyResultLocalTable(db);
			oldVersion++;
		}
	}

	private void createVersion1Tables(SQLiteDatabase db) {
		Log.i("DBHelper", "Create table of version 1");

		db.execSQL("CREATE TABLE `"
				+ TABLE_POND_TICKET
				+ "` ( `id`\tINTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "`pond_id`\tINTEGER, `ticket_type`\tINTEGER, `price`\tINTEGER, `quantity`\tINTEGER, `total`\tINTEGER, `buy_time`\tINTEGER, `timestamp` INTEGER )");

		db.execSQL("CREATE TABLE `"
				+ TABLE_FISH_STAGE
				+ "` ( `id`\tINTEGER PRIMARY KEY, `time_begin`\tINTEGER, `key_delay`\tINTEGER, `fish_type`\tINTEGER, `min_weight`\tINTEGER, "
				+ "`max_weight`\tINTEGER, `desc`\tTEXT, `timestamp` INTEGER )");

		db.execSQL("CREATE TABLE `"
				+ TABLE_FISH_ACTION
				+ "` ( `id`\tINTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "`stage_id`\tINTEGER, `dir`\tINTEGER, `size`\tINTEGER, `during`\tINTEGER, `delay`\tINTEGER"
				+ ")");
	}

	private void createVersion2Tables(SQLiteDatabase db) {
		Log.i("DBHelper", "Create table of version 2");

		db.execSQL("CREATE TABLE `"
				+ TABLE_TOURNEY
				+ "` ( `id`\tINTEGER PRIMARY KEY, `type`\tINTEGER, `name`\tTEXT, `creator`\tTEXT, `creator_name`\tTEXT, "
				+ "`pond_id`\tINTEGER, `pond_fee`\tINTEGER, `start_time`\tINTEGER, `duration`\tINTEGER, `fee`\tINTEGER, `award_players`\tINTEGER, `award_name` TEXT, `award_url`\tTEXT, "
				+ "`prize`\tINTEGER, `invite_code`\tINTEGER, `player_num` INTEGER, `state` INTEGER )");
	}

	/**
	 * Drops and rebuilds fish_action with the key_delay column, so existing action rows are lost,
	 * and deletes every fish_stage row as well, leaving both tables empty.
	 */
	private void migrateFishActionTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS `" + TABLE_FISH_ACTION + "`");

		db.execSQL("CREATE TABLE `"
				+ TABLE_FISH_ACTION
				+ "` ( `id`\tINTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "`stage_id`\tINTEGER, `dir`\tINTEGER, `size`\tINTEGER, `during`\tINTEGER, `delay`\tINTEGER,"
				+ "`key_delay`\tINTEGER)");

		db.execSQL("DELETE FROM `" + TABLE_FISH_STAGE + "`");
	}

	private void createFishPondTables(SQLiteDatabase db) {
		// The file name is built from LocaleUtils.getCountry and lower-cased as a whole, so a
		// value of CN gives fp_cn.dat; that private file is deleted alongside the pond table
		// rebuild.
		String keyFile = String.format("fp_%s.dat",
				LocaleUtils.getCountry()).toLowerCase();
		appContext.deleteFile(keyFile);

		db.execSQL("DROP TABLE IF EXISTS `" + TABLE_FISH_POND + "`");

		db.execSQL("CREATE TABLE `"
				+ TABLE_FISH_POND
				+ "` ( `id`\tINTEGER PRIMARY KEY, `name`\tTEXT, `desc`\tTEXT, `pond_type`\tINTEGER, `area`\tTEXT, `depth`\tTEXT, `province`\tTEXT, "
				+ "`location`\tTEXT, `fish_types`\tTEXT, `little_fish_rate`\tINTEGER, `big_fish_rate`\tINTEGER, `price_day`\tINTEGER, `price_year`\tINTEGER, `bonus`\tINTEGER, "
				+ "`take_time_perfect`\tINTEGER, `take_time_normal`\tINTEGER, `big_fish_wait`\tINTEGER, `dynamic`\tINTEGER )");

		// preference is created without a prior drop, so this step expects the table to be absent.
		db.execSQL("CREATE TABLE `"
				+ TABLE_PREFERENCE
				+ "` ( `id`\tINTEGER PRIMARY KEY, `section`\tTEXT, `name`\tTEXT, `config_value`\tTEXT)");
	}

	private void addTourneyScoreType(SQLiteDatabase db) {
		// SQLite rejects adding a column that already exists, so this step runs once per database;
		// the UPDATE then sets score_type to 0 on existing tourney rows, since the new column
		// starts out null.
		db.execSQL("ALTER TABLE `" + TABLE_TOURNEY
				+ "` ADD COLUMN `score_type` INTEGER");

		db.execSQL("UPDATE `" + TABLE_TOURNEY + "` SET `score_type` = 0");
	}

	private void createTourneyResultLocalTable(SQLiteDatabase db) {
		// Dropping first lets this step run on a database that already has the table.
		db.execSQL("DROP TABLE IF EXISTS `" + TABLE_TOURNEY_RESULT_LOCAL + "`");

		db.execSQL("CREATE TABLE `"
				+ TABLE_TOURNEY_RESULT_LOCAL
				+ "` ( `id`\tINTEGER PRIMARY KEY, `tourney_id`\tINTEGER, `weight`\tINTEGER, `num`\tINTEGER, `state` INTEGER, `exit_time` INTEGER, `user_id` TEXT, `mac`\tINTEGER )");
	}

	public void loadInitialData() {
	}
}
