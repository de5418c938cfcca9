/*
 * Plays the fishing screen end to end under Robolectric. startGame resets the singleton managers,
 * picks a pond, gives the activity a real NotifyService binder, starts SeeBobberGdxActivity and
 * runs frames until the game exists. The tests then advance the clock with frames() and feed taps
 * and drags to the libGDX input processor. Each touch is converted from an actor's local point to
 * stage and then to screen coordinates. They check bait use, the catch totals in DataManager, an
 * early strike, the no-bait prompt and a bait change through the dialog.
 */
package velnelia.fishgame.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import velnelia.fishgame.R;
import velnelia.fishgame.db.DBHelper;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.SeeBobberGame;
import velnelia.fishgame.game.actor.GearIconActor;
import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.data.fishgear.MyGearItem;
import velnelia.fishgame.game.intf.StageManagerIntf;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.PondManager;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.ui.SeeBobberGdxActivity;
import velnelia.fishgame.ui.service.NotifyService;
import velnelia.fishgame.ui.StandInServerTest;

/** The game and the stand-in are instrumented, so their clock is Robolectric's, which frames advance. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"velnelia.fishgame.game.screen", "com.badlogic.gdx.backends.android"})
public class GameScreenTest {
	// Set afresh by setUp before every test, always on pond 10002.
	GameScreen screen;

	/**
	 * Starts the game screen as WaitingActivity does: the pond set in ConfigManager, then
	 * SeeBobberGdxActivity; the first frame creates the game.
	 */
	public static GameScreen startGame(int pondId) throws Exception {
		// Dropping these singletons first keeps gear, totals and config left by an earlier test
		// out of this game.
		StandInServerTest.freshManagers(DBHelper.class, ConfigManager.class, DataManager.class, GearManager.class,
				StageManager.class, ServerTimeManager.class);
		Context ctx = RuntimeEnvironment.getApplication();
		PondManager.initialPonds(ctx);
		// Both choices are in place before the activity is built, because setup() runs its
		// creation at once.
		ConfigManager.getInstance(ctx).setCurFishPond(FishPondDB.queryById(ctx, pondId));
		ConfigManager.getInstance(ctx).setCurTourney(null);
		// Robolectric does not start services on bind; registering the binder from a built
		// NotifyService makes bindService connect to it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(ctx, NotifyService.class), Robolectric.buildService(NotifyService.class).get().onBind(null));
		SeeBobberGdxActivity activity = Robolectric.buildActivity(SeeBobberGdxActivity.class).setup().get();
		// 100 ms is about six frames at 16 ms, enough for the first frame to create the game so
		// getGameControlInterface returns the screen.
		frames(100);
		return (GameScreen) ((SeeBobberGame) activity.getApplicationListener()).getGameControlInterface();
	}

	/** Runs a frame every 16 ms for millis of the clock. */
	public static void frames(long millis) {
		// idleFor moves the paused main looper's clock forward by millis and runs each posted task
		// as it falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A finger on the rod, as the player taps it. */
	void tapRod() {
		// The offset is in the rod actor's own coordinates, so it stays on the rod wherever the
		// rod is drawn.
		tap(screen.yuGan, -40, 60);
	}

	void tap(Actor actor, float x, float y) {
		// Local to stage, then stage to screen, because the input processor takes screen pixels,
		// whose y axis points down in libGDX.
		Vector2 p = screen.stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
		// Down and up at one point with pointer 0 and button 0 make a single tap with no drag in
		// between.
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
		// The bait is taken at the tap itself, before any frame has run.
		assertEquals(bait - 1, screen.gearManager().getAllBait());
		// Three seconds of frames let the cast finish; rod state 3 with a visible bobber is the
		// end state cast() also waits for.
		frames(3000);
		assertEquals(3, screen.yuGan.getState());
		assertTrue(screen.fuPiao.isVisible());
	}

	/** Casts and waits until the bobber is in the water. */
	void cast() {
		tapRod();
		// Polls one frame at a time, so the caller goes on at the first frame where the rod
		// reports state 3.
		while (screen.yuGan.getState() != 3) {
			frames(16);
		}
	}

	@Test
	public void strikeAtTheBiteLandsAFishThatDataManagerRecords() throws Exception {
		int fish = screen.dataManager().getFishNum();
		// random is private to StageManager, so reflection swaps a fixed die into the instance
		// this screen uses.
		Field dice = StageManager.class.getDeclaredField("random");
		dice.setAccessible(true);
		// every roll falls the player's way (the bobber feels the bite, the fish is big enough for the net)
		dice.set(screen.stageManager(), new Random() {
			@Override
			public int nextInt(int bound) {
				// nextInt(n) gives 0 for any n and nextFloat gives 0.99, the bottom and near the
				// top of their ranges.
				return 0;
			}

			@Override
			public float nextFloat() {
				return 0.99f;
			}
		});
		cast();
		// Waits from now until enterWaterTime plus the bobber's time error plus the stage's begin
		// time. For example, entry at 5000, error 200 and begin 3000 at uptime 6000 waits 2200 ms,
		// the moment the strike is expected to rate TAKE_IS_OK.
		frames(screen.enterWaterTime + screen.fuPiao.getTimeError() + screen.stageManager().getCurTimeBegin() - SystemClock.uptimeMillis());
		tapRod();
		assertEquals(StageManagerIntf.TAKE_IS_OK, screen.stageManager().getCurTakeTime());
		// Up to 2000 frames, about 32 s of clock, until the screen is back in state 2; on each
		// frame where both the net and the fish show, the net is dragged.
		for (int i = 0; i < 2000 && screen.getState() != 2; i++) {
			frames(16);
			if (screen.chaoWang.isVisible() && screen.yu.isVisible()) {
				// Two targets in stage coordinates: first the fish's position, then the point made
				// of half the yuhu actor's width and height.
				dragNet(screen.yu.getX(), screen.yu.getY(), screen.yuhu.getWidth() / 2, screen.yuhu.getHeight() / 2);
			}
		}
		assertEquals(fish + 1, screen.dataManager().getFishNum());
	}

	/** Drags the net by its handle, its hoop (hit box) centre onto each stage point in turn. */
	void dragNet(float... stagePoints) {
		Rectangle hoop = screen.chaoWang.getRectHit();
		// The grab point sits at 90% of the net's width and 10% of its height, in its local
		// coordinates.
		Vector2 handle = new Vector2(screen.chaoWang.getWidth() * 0.9f, screen.chaoWang.getHeight() * 0.1f);
		Vector2 p = screen.stage.stageToScreenCoordinates(screen.chaoWang.localToStageCoordinates(handle.cpy()));
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		for (int i = 0; i < stagePoints.length; i += 2) {
			// Each touch goes to the target plus the handle-to-hoop-centre offset, so the hoop
			// centre lands on the target. With the handle at (90, 10) and the hoop centre at (30,
			// 40), target (200, 300) gives a touch at (260, 270).
			Vector2 q = screen.stage.stageToScreenCoordinates(new Vector2(stagePoints[i], stagePoints[i + 1])
					.add(handle).sub(hoop.x + hoop.width / 2, hoop.y + hoop.height / 2));
			Gdx.input.getInputProcessor().touchDragged((int) q.x, (int) q.y, 0);
		}
		// touchUp reuses the grab point's coordinates, not the last drag target.
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
	}

	@Test
	public void strikeTooEarlyLosesTheFish() {
		int fish = screen.dataManager().getFishNum();
		cast();
		// No die is fixed and there is no wait after the cast; the test expects an immediate
		// strike to be rated early whatever the stage rolled.
		tapRod();
		assertEquals(StageManagerIntf.TAKE_IS_EARLY, screen.stageManager().getCurTakeTime());
		assertEquals(4, screen.yuGan.getState());
		// Three more seconds let the lost fish play out; the total must not change.
		frames(3000);
		assertEquals(fish, screen.dataManager().getFishNum());
	}

	@Test
	public void withNoBaitTheNoBaitPromptIsAsked() {
		GearManager gears = GearManager.getInstance(RuntimeEnvironment.getApplication());
		// Brings every gear of category 1000 down by its whole count, leaving none to cast with.
		for (BaseGear bait : gears.getGearByCategory(1000)) {
			gears.decMyGear(bait.id, gears.getMyGearCount(bait.id));
		}
		// Kept so a dialog shown by the tap can be told apart from one left over from setup.
		Dialog before = ShadowDialog.getLatestDialog();
		tapRod();
		frames(100);
		// The refused cast leaves the screen in state 2.
		assertEquals(2, screen.getState());
		assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void changingBaitThroughTheChangeGearDialogEquipsIt() {
		GearManager gears = GearManager.getInstance(RuntimeEnvironment.getApplication());
		// Five of gear 1002 give the change list a second choice to pick.
		gears.addMyGear(1002, 5);
		// the player taps the bait icon, the game opens ChangeGearDialog, the player picks the other bait
		for (Actor group : screen.stage.getActors()) {
			// Only actors one level under the stage's top-level groups are searched; a plain actor
			// yields an empty Array.
			for (Actor icon : group instanceof Group ? ((Group) group).getChildren() : new Array<Actor>()) {
				if (icon instanceof GearIconActor && ((GearIconActor) icon).getGear() instanceof Bait) {
					// (20, 20) is a point inside the icon's local area; the dialog read next is
					// the latest one the taps opened.
					tap(icon, 20, 20);
				}
			}
		}
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_change_gear);
		int pos = 0;
		// Finds the row position of gear 1002 in the dialog's adapter.
		while (((MyGearItem) list.getAdapter().getItem(pos)).id != 1002) {
			pos++;
		}
		// A null view and id 0 still call the list's item click listener as a tap on that row
		// would.
		list.performItemClick(null, pos, 0);
		assertEquals(1002, gears.getEquippedBait().id);
	}
}
