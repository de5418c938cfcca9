/*
 * Exercises the singleton managers on the app's own files and database. restartManagers drops the
 * singletons, so the next getInstance reads storage again, which is how each test checks that
 * something survives a restart. Tests cover loading gear, pond and stage data from shipped files;
 * catch totals kept across a restart; falling back when downloaded files are damaged; a hook
 * choice and an auto-equipped default hook; owned gear through the goods string; and a tourney
 * result stored per user. setUp points requests at a loopback address, so no test depends on a
 * real server.
 */
package velnelia.fishgame.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.Arrays;

import velnelia.fishgame.db.DBHelper;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishstage.FishStage;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.StandInServerTest;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
	private Context ctx;

	/** The managers are singletons: each test, and each restart, starts them afresh. */
	static void restartManagers() throws Exception {
		StandInServerTest.freshManagers(DBHelper.class, ConfigManager.class, GearManager.class, StageManager.class,
				DataManager.class);
	}

	@Before
	public void setUp() throws Exception {
		restartManagers();
		ctx = RuntimeEnvironment.getApplication();
		NetworkManager.nameSpace = "http://127.0.0.1:9/";
		// Ponds are set up before any test asks ConfigManager for the current pond.
		PondManager.initialPonds(ctx);
	}

	@Test
	public void gearPondAndStageDataLoadFromShippedFiles() {
		FishPond pond = ConfigManager.getInstance(ctx).getCurFishPond();
		// Fresh config gives the default pond as the current one.
		assertEquals(ConfigManager.DEFAULT_POND_ID, pond.getId());

		GearManager gears = GearManager.getInstance(ctx);
		// Seven categories, 1000 through 7000 in steps of 1000, each with at least two items.
		for (int category = 1000; category <= 7000; category += 1000) {
			assertTrue(gears.getGearByCategory(category).size() >= 2);
		}
		assertTrue(gears.isReadyForPlay());
		Bait bait = gears.getEquippedBait();
		assertEquals(1001, bait.id);

		StageManager stages = StageManager.getInstance(ctx);
		// loadStages runs first; getNewStage then draws one stage for this pond and bait.
		stages.loadStages(pond, bait, null);
		FishStage stage = stages.getNewStage(pond, bait, null);
		// The drawn fish type must be listed in the pond's comma-separated types, so "1,3,5"
		// accepts type 3.
		assertTrue(Arrays.asList(pond.getFishTypes().split(",")).contains(Integer.toString(stage.getFishType())));
		assertFalse(stage.getActionList().isEmpty());
		assertTrue(stage.getTimeBegin() > 0);
	}

	@Test
	public void catchRaisesTotalsAndSurvivesRestart() throws Exception {
		DataManager data = DataManager.getInstance(ctx);
		int fish = data.getFishNum();
		long weight = data.getWeightNum();
		// Index 1 of the per-type counts matches the type caught below.
		int carp = data.getAllFish()[1];

		// One fish of type 1 weighing 1500 should raise the count by 1 and the weight by 1500.
		data.refreshFishData(true, 1, 1500);
		assertEquals(fish + 1, data.getFishNum());
		assertEquals(weight + 1500, data.getWeightNum());

		// After the restart every total comes from storage, not from the old instance.
		restartManagers();
		data = DataManager.getInstance(ctx);
		assertEquals(fish + 1, data.getFishNum());
		assertEquals(weight + 1500, data.getWeightNum());
		assertEquals(carp + 1, data.getAllFish()[1]);
	}

	/** A download cut short is not the catalogue: the shipped gear and stage files load instead. */
	@Test
	public void damagedDownloadsGiveWayToTheShippedFiles() throws Exception {
		// Both data files are overwritten with text that cannot be read as a catalogue.
		for (String file : new String[] { GearManager.getDataFilename(), StageManager.getDataFilename() }) {
			FileOutputStream out = ctx.openFileOutput(file, Context.MODE_PRIVATE);
			out.write("cut short".getBytes());
			out.close();
		}
		restartManagers();
		// Reuses the load test, which passes only if the shipped files replaced the damaged ones.
		gearPondAndStageDataLoadFromShippedFiles();
	}

	/** The hook chosen stays after a restart; a used-up default hook comes back on its own slot. */
	@Test
	public void hookChoiceAndSpentDefaultHookSurviveRestart() throws Exception {
		ConfigManager.getInstance(ctx).setFishhook(2002);
		// Saved before the restart so the new ConfigManager can read the choice back.
		ConfigManager.getInstance(ctx).saveCfg();
		restartManagers();
		assertEquals(2002, ConfigManager.getInstance(ctx).getFishhook());

		GearManager gears = GearManager.getInstance(ctx);
		// Uses up gear 3001, empties slot 3000, then lets autoEquipMissingGear fill the slot; the
		// test expects 3001 in it again.
		gears.decMyGear(3001, 1);
		gears.unloadSlot(3000);
		gears.autoEquipMissingGear();
		assertEquals(3001, gears.getGearEquipped(3000));
	}

	/** A spare charged bobber keeps its count through the goods string that the server stores. */
	@Test
	public void spareBobberKeepsItsCountThroughTheGoodsString() {
		GearManager gears = GearManager.getInstance(ctx);
		gears.addMyGear(4002, 2);
		// Writes the manager's own goods string back into it; the count of 4002 must survive the
		// round trip.
		gears.setGoodsStr(gears.getGoodsStr());
		assertEquals(2, gears.getMyGearCount(4002));
	}

	@Test
	public void tourneyResultIsStoredLocallyAndReadBackValidByIdAndUser() {
		ConfigManager config = ConfigManager.getInstance(ctx);
		Tourney tourney = new Tourney();
		tourney.setId(7);
		tourney.setPondId(90001);
		// With a tourney current, refreshFishData is expected to store the catch as the local
		// result under id 7 and the current user.
		config.setCurTourney(tourney);
		DataManager.getInstance(ctx).refreshFishData(true, 0, 300);

		TourneyResultLocal result = TourneyResultLocalDB.queryById(ctx, 7, config.getUserId());
		assertTrue(result.isValid());
		assertEquals(300, result.getWeight());
		assertEquals(1, result.getNum());
		// Another user id finds nothing, so results are kept per user.
		assertNull(TourneyResultLocalDB.queryById(ctx, 7, "another-user"));
		// curAllFish counts the session by type; index 0 is the type just caught.
		assertEquals(1, DataManager.getInstance(ctx).getCurFishData().curAllFish[0]);
	}
}
