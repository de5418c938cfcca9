/*
 * Shows and edits the player's profile: onCreate fills the form from ConfigManager and DataManager
 * and wires each button to its listener class. For the avatar, camera or gallery input lands in
 * avatarTempFile, then goes to UserAvatarCropActivity, and a successful crop reloads the image
 * from ExternalData.getAvatarFile(). Saving runs through SaveProfileClickListener into
 * ModifyUserInfoTask, which sends the changes through SortManager off the main thread. The task
 * stores the changes in ConfigManager only when the server returns 0, and then closes the screen
 * with RESULT_OK.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.game.data.UserBaseInfo;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.manager.UserManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.ui.base.ProgressActivity;

public class UserProfileActivity extends ProgressActivity {
	/**
	 * Limits, counted in chars of the cleaned text, that SaveProfileClickListener enforces on the
	 * nickname and the signature.
	 */
	public static final int MAX_NICKNAME_LENGTH = 20;
	public static final int MAX_SIGNATURE_LENGTH = 50;

	public UserProfileActivity() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_profile);
		ConfigManager config = ConfigManager.getInstance(this);
		
		ImageButton btnClose = (ImageButton) findViewById(R.id.btnClose);
		PubUnit.adjustButtonBack(btnClose);
		btnClose.setOnClickListener(new ProfileCloseListener(this));
		
		Button btnStore = (Button) findViewById(R.id.btnStore);
		PubUnit.adjustLittleButton(btnStore);
		btnStore.setOnClickListener(new OpenPaymentListener(this));

		PubUnit.adjustLittleButton((Button) viewFinder.find(R.id.btnRank));
		viewFinder.onClick(R.id.btnRank, new OpenFishResultListener(this));

		PubUnit.adjustImageButton((Button) viewFinder.find(R.id.btnSave));
		viewFinder.onClick(R.id.btnSave, new SaveProfileClickListener(this));
		
		PubUnit.adjustImageButton((Button) viewFinder.find(R.id.btnChangePass));
		// Only registration type 1, the type RegisterByPhoneTask stores, shows the change-password
		// button.
		viewFinder.setVisibility(R.id.btnChangePass, config.getUserRegType() == 1 ? View.VISIBLE : View.GONE);
		viewFinder.onClick(R.id.btnChangePass, new ChangePasswordClickListener(this));

		viewFinder.onClick(R.id.llPlayerId, new CopyUserIdClickListener(this, config));
		viewFinder.onClick(R.id.imgPlayerAvatar, new ShowAvatarDialogClickListener(this));
		viewFinder.setText(R.id.txtPlayerId, config.getUserId());
		viewFinder.setText(R.id.txtNickname, config.getUserName());
		viewFinder.setText(R.id.txtUserWords, config.getUserSelfWords());
		viewFinder.setText(R.id.txtEmail, config.getUserEmail());
		viewFinder.setText(R.id.txtQq, config.getUserQQ());
		viewFinder.setText(R.id.txtCountry, config.getUserCountry());
		viewFinder.setText(R.id.txtProvince, config.getUserProvince());
		
		DataManager data = DataManager.getInstance(this);
		viewFinder.setText(R.id.txtLevel, UserManager.getUserLevelName(this, UserManager.getUserLevel(data.getFishNum())));
		// loadAvatarFromFile reads the saved avatar file, not avatarTempFile, so it can run before
		// that field is assigned below.
		loadAvatarFromFile();
		viewFinder.setText(R.id.txtAllScore, Integer.toString(data.getAllScore()));
		viewFinder.setText(R.id.txtWeightNum, String.format("%s: %dg, %s:%d", getString(R.string.txt_weight_win), data.getWeightNum(), 
				getString(R.string.txt_fish_win), data.getFishNum()));

		// This must be assigned before either dialog listener or onActivityResult uses
		// avatarTempFile.
		avatarTempFile = new File(ExternalData.getAvatarFileTemp());
	}
	
	/**
	 * Camera is the positive button and gallery the negative one; each listener dismisses the
	 * dialog after trying to launch its intent.
	 */
	final void showAvatarSourceDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(getString(R.string.txt_profile_select_avatar_source));
		builder.setPositiveButtonLabel(getString(R.string.btn_profile_camera));
		builder.setPositiveButton(new CameraOptionClickListener(this));
		builder.setNegativeButtonLabel(getString(R.string.btn_profile_gallery));
		builder.setNegativeButton(new GalleryOptionClickListener(this));
		builder.create().show();
	}

	/**
	 * Shared working image: camera output or gallery copies are written here, and the file's path
	 * is handed to the crop screen; it is null until onCreate assigns it.
	 */
	File avatarTempFile;

	/**
	 * Copies until read returns -1, writing only bytesRead bytes each pass so a short final read
	 * adds no stale buffer data; neither stream is closed here.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, including a cancelled crop, is dropped, and super is
		// not called for it.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// This case goes straight to cropping avatarTempFile, with no copy step.
			case 105: {
					startAvatarCrop();
				}
				break;
			// This case reads the content URI from data, copies its bytes into avatarTempFile, and
			// starts cropping only when the copy completes; an I/O failure prints the trace and
			// skips cropping.
			case 106: {
					InputStream input = null;
					FileOutputStream output = null;
					try {
						input = getContentResolver().openInputStream(data.getData());
						output = new FileOutputStream(avatarTempFile);
						copyStream(input, output);
						// Both streams are closed before cropping so the file is complete; the
						// finally block closes them as well for the case where an exception
						// skipped these lines.
						output.close();
						input.close();
						startAvatarCrop();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							if (output != null) output.close();
						} catch (IOException e) {
						}
						try {
							if (input != null) input.close();
						} catch (IOException e) {
						}
					}
				}
				break;
			// 107 is the request code that startAvatarCrop uses, so a successful crop refreshes
			// the displayed avatar.
			case 107: {
					loadAvatarFromFile();
				}
				break;
			}
			
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Does nothing when the avatar file is absent, and any exception while decoding or setting the
	 * bitmap is swallowed.
	 */
	private void loadAvatarFromFile() {
		File avatarFile = new File(ExternalData.getAvatarFile());
		if (avatarFile.exists()) {
			try
			{
				Bitmap bmpAvatar = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
				viewFinder.imageView(R.id.imgPlayerAvatar).setImageBitmap(bmpAvatar);
			}
			catch (Exception e) {
			}
		}
	}
	
	private void startAvatarCrop() {
		// Passes the temp file's path as the "image-path" extra and waits for the result under
		// request code 107.
		Intent intent = new Intent(this, UserAvatarCropActivity.class);
		intent.putExtra("image-path", avatarTempFile.getPath());
		startActivityForResult(intent, 107);
	}

	/**
	 * Sends a UserBaseInfo to the server in the background and, on result 0, saves the edited
	 * fields locally; onPostExecute then either closes the screen or shows the mapped error.
	 */
	public static class ModifyUserInfoTask extends AsyncTask<UserBaseInfo, Integer, Integer> {
		final UserProfileActivity profileActivity;
		
		public ModifyUserInfoTask(UserProfileActivity profileActivity) {
			super();
			this.profileActivity = profileActivity;
		}

		@Override
		protected Integer doInBackground(UserBaseInfo... params) {
			return modifyUserInfo(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			onModifyResult(result);
		}
		
		protected Integer modifyUserInfo(UserBaseInfo... params) {
			// Only the first argument is used, and SaveProfileClickListener passes exactly one.
			UserBaseInfo info = params[0];
			SortManager sort = SortManager.getInstance(this.profileActivity);
			// 0 means success; any other value, including the -1 set for an exception, is turned
			// into a message by NetworkManager.getErrorMessageId.
			int result = -1;
			try {
				result = sort.modifyUserInfo(info);
				Log.i("UserProfileActivity", String.format("result: %d", result));
				// Local config changes only after the server accepts the update, so a failure
				// leaves the stored values as they were.
				if (result == 0) {
					ConfigManager config = ConfigManager.getInstance(this.profileActivity);
					config.setUserName(info.nickname);
					config.setUserSelfWords(info.selfWords);
					config.setUserQQ(info.qq);
					config.setUserEmail(info.email);
					config.setUserCountry(info.country);
					config.setUserProvince(info.province);
					config.saveCfg();
				}
			} catch (Exception e) {
				result = -1;
			}
			
			return result;
		}
		
		protected void onModifyResult(final Integer result) {
			this.profileActivity.dismissProgress();
			if (result == 0) {
				this.profileActivity.showToast(R.string.toast_profile_update_ok);
				// Setting RESULT_OK before finish tells the caller that the profile changed.
				this.profileActivity.setResult(RESULT_OK);
				this.profileActivity.finish();
			}
			else {
				this.profileActivity.showToast(NetworkManager.getErrorMessageId(result));
			}
		}
		
		@Override
		protected void onCancelled() {
			this.profileActivity.dismissProgress();
		}
	}
	
}
