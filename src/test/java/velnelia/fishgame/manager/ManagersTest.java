package velnelia.fishgame.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import velnelia.fishgame.db.DBHelper;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
	private Context ctx;

	/** The managers are singletons: each test starts them afresh on its own application. */
	static void resetSingletons() throws Exception {
		for (Class<?> c : new Class<?>[] {DBHelper.class, ConfigManager.class, GearManager.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}

	@Before
	public void setUp() throws Exception {
		resetSingletons();
		ctx = RuntimeEnvironment.getApplication();
	}

	@Test
	public void gearAndPondDataLoadFromShippedFiles() {
		PondManager.initialPonds(ctx);
		FishPond fallback = ConfigManager.getInstance(ctx).getCurFishPond();
		assertEquals(ConfigManager.DEFAULT_POND_ID, fallback.getId());
		assertEquals(100, FishPondDB.queryById(ctx, 10002).getPriceDay());

		GearManager gears = GearManager.getInstance(ctx);
		for (int category = 1000; category <= 7000; category += 1000) {
			assertTrue(gears.getGearByCategory(category).size() >= 2);
		}
		assertTrue(gears.isReadyForPlay());
		assertEquals(1001, gears.getEquippedBait().id);
		assertEquals(500, gears.getEquippedLine().lineAlertness);
	}
}
