package velnelia.fishgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.PondManager;
import velnelia.fishgame.network.command.CmdCreateTourney;
import velnelia.fishgame.ui.gear.GearShopActivity;
import velnelia.fishgame.ui.pond.SelectPondActivity;
import velnelia.fishgame.ui.setting.OptionsActivity;
import velnelia.fishgame.ui.tourney.TourneyActivity;
import velnelia.fishgame.ui.user.UserLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInServerTest {
	MainActivity activity;

	/** A first start behind the splash, which lists the ponds: no nickname, no first day. */
	@Before
	public void start() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		PondManager.initialPonds(app);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks as a player would, a second after the last click, and gives the screen it started. */
	Intent click(int id) {
		activity.lastBackPress = 0;
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button5, R.id.button6, R.id.button7, R.id.buttonStart, R.id.button_login };
		Class<?>[] screens = { WaitingActivity.class, GearShopActivity.class, SellFishActivity.class, TourneyActivity.class, OptionsActivity.class,
				AboutActivity.class, SelectPondActivity.class, UserLoginActivity.class };
		for (int i = 0; i < buttons.length; i++)
			assertEquals(screens[i].getName(), click(buttons[i]).getComponent().getClassName());
	}

	/** An open tourney on the server is announced above the menu; the notice opens the open tourneys' tab. */
	@Test
	public void openTourneyNoticeOpensItsTab() throws Exception {
		Tourney open = new Tourney();
		open.type = 1;
		open.name = "open";
		open.duration = 30;
		open.startTime = System.currentTimeMillis() + 600000;
		int[] code = { -1 };
		CmdCreateTourney.post(app, open, (c, body) -> code[0] = c);
		waitFor(() -> code[0] == 0);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View notice = activity.findViewById(R.id.txtOpenTourney);
		waitFor(notice::isShown);
		Intent tab = click(R.id.txtOpenTourney);
		assertEquals(TourneyActivity.class.getName(), tab.getComponent().getClassName());
		assertEquals(1, tab.getIntExtra("type", 0));
	}

	/** With no nickname the rank button asks for one; OK keeps it and opens the ranks. */
	@Test
	public void rankAsksForNicknameFirst() {
		assertNull(click(R.id.button4));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.title_input_set_nickname), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		LinearLayout content = dialog.findViewById(R.id.dialog_view_content);
		((EditText) content.getChildAt(content.getChildCount() - 1)).setText("Ann");
		dialog.findViewById(R.id.ok_button_dialogmsg).performClick();
		assertEquals(SortActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Ann", config.getUserName());
	}

	/** On the first day the exit button asks with the first-day prize hint; cancel only closes the question. */
	@Test
	public void exitAsksFirst() {
		click(R.id.button8);
		Dialog dialog = ShadowDialog.getLatestDialog();
		int hint = data.isFirstDayPaid() || data.getDayWeight(data.getFirstDay()) >= 500 ? R.string.exit_hint : R.string.exit_hint_first_day;
		assertEquals(activity.getString(hint), ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.cancel_button_dialogmsg).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	/** The back key asks as the exit button does, and the menu stays open meanwhile. */
	@Test
	public void backKeyAsksBeforeLeaving() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	/** A menu that is closed is let go by the application, which goes on holding the open one. */
	@Test
	public void closedMenuIsNoLongerHeldByTheApplication() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
		Field held = MainApp.class.getDeclaredField("activities");
		held.setAccessible(true);
		assertEquals(Collections.singletonList(activity), held.get(app));
	}
}
