/*
 * Drives the account activities through their own views against the server StandInServerTest
 * provides. register fills in the mobile, the code the server recorded for it and a password, then
 * logs out again, so each test starts logged out with an existing account. login types the
 * credentials and clicks, and callers wait for a finish or a toast. Private server maps are read
 * by reflection to get the sent code and the uploaded icon. Robolectric only records
 * activity-for-result calls, so results are handed back by hand with receiveResult.
 */
package velnelia.fishgame.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import standin.server.StandInServer;
import velnelia.fishgame.R;
import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.manager.UserManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.ui.user.UserAvatarCropActivity;
import velnelia.fishgame.ui.user.UserChangePassActivity;
import velnelia.fishgame.ui.user.UserInfoDialog;
import velnelia.fishgame.ui.user.UserLoginActivity;
import velnelia.fishgame.ui.user.UserProfileActivity;
import velnelia.fishgame.ui.user.UserRegisterActivity;

/** Account screens: register, login, password change and another player's card. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StandInServerTest {
	/**
	 * The single mobile every test registers or logs in with.
	 */
	static final String MOBILE = "13800138000";

	/**
	 * setText puts the text straight into the field, as typing would.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@SuppressWarnings("unchecked")
	String sentCode() throws Exception {
		// vcodes is private to the server; it maps each mobile to the code sent to it.
		Field codes = StandInServer.class.getDeclaredField("vcodes");
		codes.setAccessible(true);
		// null until the server has handled the code request for this mobile.
		return ((Map<String, String>) codes.get(server)).get(MOBILE);
	}

	/** Registers MOBILE with that password through the register screen, then logs out. */
	void register(String password) throws Exception {
		// A local player with no fish and no weight exists before registering.
		player("device", 0, 0);
		UserRegisterActivity reg = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
		type(reg, R.id.txtMobile, MOBILE);
		reg.findViewById(R.id.btnGetVerifyCode).performClick();
		// codeSent turns reflection failures into false, so the wait keeps polling instead of
		// throwing.
		waitFor(() -> server != null && codeSent());
		type(reg, R.id.txtVerifyCode, sentCode());
		type(reg, R.id.txtPassword, password);
		reg.findViewById(R.id.btnRegisterDo).performClick();
		// The register screen finishes on success, and the player must then be logged in.
		waitFor(reg::isFinishing);
		assertTrue(config.isLogined());
		// Logging out here leaves the account on the server for the caller to log in with.
		UserManager.clearUserData(app);
	}

	boolean codeSent() {
		try {
			return sentCode() != null;
		} catch (Exception e) {
			return false;
		}
	}

	UserLoginActivity login(String mobile, String password) {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		type(login, R.id.txt_mobile, mobile);
		type(login, R.id.txt_pass, password);
		// Returns right after the click; callers wait for the outcome themselves.
		login.findViewById(R.id.btn_login).performClick();
		return login;
	}

	/** The main menu's login button asks the login screen for request 101; its result hides the button. */
	@Test
	public void registeredPlayerLogsInFromTheMainMenu() throws Exception {
		register("fish123");
		assertFalse(config.isLogined());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.button_login).performClick();
		// The click does not open the login screen; the shadow records its intent and request code
		// instead.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(UserLoginActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(101, request.requestCode);
		UserLoginActivity login = login(MOBILE, "fish123");
		waitFor(login::isFinishing);
		// The login screen's result code and intent are handed to the main menu by hand, since
		// nothing delivers them between the two activities.
		shadowOf(main).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertTrue(config.isLogined());
		assertEquals(MOBILE, config.getUserId());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.button_login).getVisibility());
	}

	@Test
	public void wrongPasswordShowsServerErrorAndStaysLoggedOut() throws Exception {
		register("fish123");
		UserLoginActivity login = login(MOBILE, "wrong");
		// The toast text expected is the message for code 302, the same code the changed-password
		// test gets for an old password.
		String error = app.getString(NetworkManager.getErrorMessageId(302));
		waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
		// A refused login keeps the login screen open.
		assertFalse(login.isFinishing());
		assertFalse(config.isLogined());
	}

	@Test
	public void emptyMobileIsRefusedBeforeSending() throws Exception {
		login("", "fish123");
		String prompt = app.getString(R.string.prompt_invalid_mobile);
		waitFor(() -> prompt.equals(ShadowToast.getTextOfLatestToast()));
		// With no dialog shown at all, the empty mobile was turned away before any request
		// started.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void changedPasswordReplacesTheOldOne() throws Exception {
		register("fish123");
		// Waits for the login screen to finish before opening the change-password screen.
		waitFor(login(MOBILE, "fish123")::isFinishing);
		UserChangePassActivity change = Robolectric.buildActivity(UserChangePassActivity.class).setup().get();
		type(change, R.id.user_edit_password, "fish123");
		type(change, R.id.user_edit_new_password_1, "carp456");
		change.findViewById(R.id.btnSave).performClick();
		waitFor(change::isFinishing);
		SortManager sort = SortManager.getInstance(app);
		// The old password now gets the same 302 as a wrong one, while the new one gets 0.
		assertEquals(302, sort.doLogin(MOBILE, "fish123"));
		assertEquals(0, sort.doLogin(MOBILE, "carp456"));
	}

	@Test
	public void playerCardShowsServersNameAndCatch() throws Exception {
		// Three fish of 500 each; the card below expects 3 fish and a total weight of 1500.
		player("ann", 3, 500);
		CmdReportFishGain.postSync(app);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Dialog card = UserInfoDialog.createDialog(host, "ann");
		card.show();
		// The card fills in after it shows, so the nickname is polled before the totals are read;
		// the server returns the name in upper case.
		waitFor(() -> "ANN".equals(((TextView) card.findViewById(R.id.txt_nick)).getText().toString()));
		assertEquals("3", ((TextView) card.findViewById(R.id.txt_total_fish_num)).getText().toString());
		assertEquals("1500", ((TextView) card.findViewById(R.id.txt_total_fish_weight)).getText().toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void avatarSavedFromTheProfileReachesTheServerAndShowsThere() throws Exception {
		player("ann", 0, 0);
		// External storage must read as mounted for initExternalDataPath to set the paths used for
		// the photo and the avatar file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ExternalData.initExternalDataPath(); // as the splash does
		UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
		profile.findViewById(R.id.imgPlayerAvatar).performClick();
		// Confirms the dialog the avatar click opens, which leads to the camera intent captured
		// next.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button_dialogmsg).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
		Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		// No camera runs, so a 200 by 200 blue JPEG is written to the path the intent gave in
		// EXTRA_OUTPUT.
		try (FileOutputStream out = new FileOutputStream(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// RESULT_OK with no data; the profile then starts the crop screen read next.
		shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
		// Built with the intent the profile sent, so the crop screen gets the same extras.
		UserAvatarCropActivity cropper = Robolectric.buildActivity(UserAvatarCropActivity.class, crop.intent).setup().get();
		cropper.findViewById(R.id.btnSave).performClick();
		waitFor(cropper::isFinishing);
		assertEquals(app.getString(R.string.tip_update_avatar_success), ShadowToast.getTextOfLatestToast());
		Field icons = StandInServer.class.getDeclaredField("icons");
		icons.setAccessible(true);
		// icons is private to the server; the bytes stored for the player must equal the local
		// avatar file.
		assertArrayEquals(Files.readAllBytes(Paths.get(ExternalData.getAvatarFile())), ((Map<String, byte[]>) icons.get(server)).get("ann"));

		// Passing the cropper's result back lets the profile reload the avatar, expected at 96
		// pixels wide.
		shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
		assertEquals(96, ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.imgPlayerAvatar)).getDrawable()).getBitmap().getWidth());
	}
}
