package velnelia.fishgame.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import velnelia.fishgame.db.DBHelper;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.SeeBobberGame;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.PondManager;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.ui.SeeBobberGdxActivity;
import velnelia.fishgame.ui.service.NotifyService;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	GameScreen screen;

	/**
	 * Starts the game screen as WaitingActivity does: the pond set in ConfigManager, then
	 * SeeBobberGdxActivity; the first frame creates the game.
	 */
	public static GameScreen startGame(int pondId) throws Exception {
		for (Class<?> c : new Class<?>[] {DBHelper.class, ConfigManager.class, DataManager.class, GearManager.class,
				StageManager.class, ServerTimeManager.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		Context ctx = RuntimeEnvironment.getApplication();
		PondManager.initialPonds(ctx);
		ConfigManager.getInstance(ctx).setCurFishPond(FishPondDB.queryById(ctx, pondId));
		ConfigManager.getInstance(ctx).setCurTourney(null);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(ctx, NotifyService.class), Robolectric.buildService(NotifyService.class).get().onBind(null));
		SeeBobberGdxActivity activity = Robolectric.buildActivity(SeeBobberGdxActivity.class).setup().get();
		frames(100);
		return (GameScreen) ((SeeBobberGame) activity.getApplicationListener()).getGameControlInterface();
	}

	public static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A finger on the rod, as the player taps it. */
	void tapRod() {
		Vector2 p = screen.stage.stageToScreenCoordinates(screen.yuGan.localToStageCoordinates(new Vector2(-40, 60)));
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
	}

	@Before
	public void setUp() throws Exception {
		screen = startGame(10002);
	}

	@Test
	public void castUsesOneBaitAndPutsTheBobberInTheWater() {
		int bait = screen.gearManager().getAllBait();
		assertEquals(2, screen.getState());
		tapRod();
		assertEquals(bait - 1, screen.gearManager().getAllBait());
		frames(3000);
		assertEquals(3, screen.yuGan.getState());
		assertTrue(screen.fuPiao.isVisible());
	}
}
