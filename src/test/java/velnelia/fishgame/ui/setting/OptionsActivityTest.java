package velnelia.fishgame.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.PondManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.ui.StandInServerTest;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest extends StandInServerTest {
	static OptionsActivity open() {
		return Robolectric.buildActivity(OptionsActivity.class).setup().get();
	}

	static void confirmLatestDialog() {
		// Presses OK on the most recent message dialog; the caller must make sure that dialog is
		// the one it wants.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button_dialogmsg).performClick();
	}

	@Test
	public void soundAndMusicChoicesAreSavedAndReadBack() {
		OptionsActivity options = open();
		// Both sound switches start off and are turned on by the clicks; the back button then
		// saves them and closes the screen.
		options.findViewById(R.id.maskmusic).performClick();
		options.findViewById(R.id.opt_mask_music).performClick();
		options.findViewById(R.id.btn_back).performClick();
		assertTrue(options.isFinishing());

		config.setMaskBkMusic(false);
		config.setMaskMusic(false);
		// The in-memory flags are set false first, so only values saved to storage can make
		// loadCfg return true.
		config.loadCfg();
		assertTrue(config.isMaskBkMusic());
		assertTrue(config.isMaskMusic());
	}

	@Test
	public void tourneyRemindersSwitchedOffStayOffAfterARestart() throws Exception {
		PondManager.initialPonds(app);
		OptionsActivity options = open();
		options.findViewById(R.id.checkbox_tourney_notify_off).performClick();
		options.findViewById(R.id.btn_back).performClick();

		// A new ConfigManager reads from storage, which stands for a restart; the reminder choice
		// must survive it.
		freshManagers(ConfigManager.class);
		assertFalse(ConfigManager.getInstance(app).isEnableTourenyNotify());
	}

	void rename(OptionsActivity options, String name, java.util.function.BooleanSupplier done) throws InterruptedException {
		options.findViewById(R.id.btn_edit_nick_name).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		LinearLayout content = dialog.findViewById(R.id.dialog_view_content);
		((EditText) content.getChildAt(content.getChildCount() - 1)).setText(name);
		dialog.findViewById(R.id.ok_button_dialogmsg).performClick();
		waitFor(done);
	}

	@Test
	public void aNicknameWithADirtyWordIsRefusedAndACleanOneSaved() throws InterruptedException {
		OptionsActivity options = open();
		// The server refuses this name with error 11. The stored name stays empty, and the toast
		// shows the message the network manager maps to that code.
		rename(options, "admin钓手", () -> ShadowToast.shownToastCount() > 0);
		assertEquals("", config.getUserName());
		assertEquals(options.getString(NetworkManager.getErrorMessageId(11)), ShadowToast.getTextOfLatestToast());

		rename(options, "钓手", () -> "钓手".equals(config.getUserName()));
		assertEquals("钓手", ((TextView) options.findViewById(R.id.tv_user_name)).getText().toString());
	}

	@Test
	public void restoringAfterReinstallBringsBackTheServersCatches() {
		OptionsActivity options = open();
		config.setCurFishPond(new FishPond());
		// Two fish, 1200g and 800g, are caught in a plain pond. They are reported to the server,
		// then loadDefaultValue wipes the local data as a reinstall would.
		data.refreshFishData(true, 1, 1200);
		data.refreshFishData(true, 2, 800);
		int fish = data.getFishNum();
		CmdReportFishGain.postSync(options);
		data.loadDefaultValue();

		options.findViewById(R.id.btn_restore_data).performClick();
		confirmLatestDialog();
		// The fish count comes back right after confirming; the success toast needs one more
		// looper idle before it can be read.
		assertEquals(fish, data.getFishNum());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(options.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
	}
}
