package velnelia.fishgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.ui.gear.GearShopActivity;
import velnelia.fishgame.ui.pond.SelectPondActivity;
import velnelia.fishgame.ui.setting.OptionsActivity;
import velnelia.fishgame.ui.tourney.TourneyActivity;
import velnelia.fishgame.ui.user.UserLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void start() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// A first start: the managers are kept per process, so other tests' player is cleared.
		ConfigManager.getInstance(RuntimeEnvironment.getApplication()).setUserName("");
		DataManager.getInstance(RuntimeEnvironment.getApplication()).setFirstDay(0);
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
		int[] buttons = { R.id.button2, R.id.button3, R.id.button5, R.id.button6, R.id.button7, R.id.buttonStart, R.id.button_login };
		Class<?>[] screens = { GearShopActivity.class, SellFishActivity.class, TourneyActivity.class, OptionsActivity.class,
				AboutActivity.class, SelectPondActivity.class, UserLoginActivity.class };
		for (int i = 0; i < buttons.length; i++)
			assertEquals(screens[i].getName(), click(buttons[i]).getComponent().getClassName());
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
		assertEquals("Ann", ConfigManager.getInstance(activity).getUserName());
	}

	/** On the first day the exit button asks with the first-day prize hint; cancel only closes the question. */
	@Test
	public void exitAsksFirst() {
		click(R.id.button8);
		Dialog dialog = ShadowDialog.getLatestDialog();
		DataManager data = DataManager.getInstance(activity);
		int hint = data.isFirstDayPaid() || data.getDayWeight(data.getFirstDay()) >= 500 ? R.string.exit_hint : R.string.exit_hint_first_day;
		assertEquals(activity.getString(hint), ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.cancel_button_dialogmsg).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
