package velnelia.fishgame.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import velnelia.fishgame.db.DBHelper;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.network.NetworkManager;

/** Screens against the stand-in game server, each test on fresh managers. */
public abstract class StandInServerTest {
	protected StandInServer server;
	protected Application app;
	protected DataManager data;
	protected ConfigManager config;

	/** The managers are singletons: each test starts the given ones afresh on its own application. */
	public static void freshManagers(Class<?>... managers) throws Exception {
		for (Class<?> c : managers)
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
	}

	@Before
	public void startServer() throws Exception {
		freshManagers(DBHelper.class, ConfigManager.class, DataManager.class, GearManager.class, SortManager.class);
		server = StandInServer.start(0);
		NetworkManager.nameSpace = server.url();
		app = RuntimeEnvironment.getApplication();
		data = DataManager.getInstance(app);
		config = ConfigManager.getInstance(app);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Plays as that player, sound off: its catch is that many fish of that weight today, in a plain pond. */
	protected void player(String userId, int fish, int weight) {
		config.setMaskMusic(true);
		config.setCurFishPond(new FishPond());
		config.setUserId(userId);
		config.setUserName(userId.toUpperCase());
		data.doLogout();
		for (int i = 0; i < fish; i++)
			data.refreshFishData(true, 3, weight);
		SortManager.getInstance(app).init(app);
	}

	/** Runs the main looper until done holds, while threads and the server answer. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
