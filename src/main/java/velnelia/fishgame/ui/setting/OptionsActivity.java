/*
 * Settings screen that loads each option from ConfigManager into its widget in onCreate and writes
 * them all back in saveConfig when the back key is pressed. refreshData redraws the account area
 * (avatar, ID, name, level, login buttons) along with the score and catch stats from DataManager.
 * It runs again after login, registration, profile edits and data restores. Account actions either
 * open another activity for a result or show a confirm dialog, and onActivityResult sends each
 * request code to its follow-up.
 */
package velnelia.fishgame.ui.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.game.data.RequestCodes;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.PaymentManager;
import velnelia.fishgame.manager.UserManager;
import velnelia.fishgame.network.command.CmdQueryDataTimestamps;
import velnelia.fishgame.ui.base.ProgressActivity;
import velnelia.fishgame.ui.base.SwNumEdit;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.ui.user.UserLoginActivity;
import velnelia.fishgame.ui.user.UserProfileActivity;

public class OptionsActivity extends ProgressActivity {

	private CheckBox maskBkMusicBox;
	private CheckBox maskMusicBox;
	private CheckBox maskVibratorBox;
	private CheckBox noFishWindowBox;
	private CheckBox restHintBox;
	private CheckBox shakeBox;
	private CheckBox repeatFeedHintBox;
	private CheckBox dynamicWaterBox;
	private CheckBox nightModeBox;
	private CheckBox tourneyNotifyOffBox;
	private SwNumEdit hintMinutesEdit;
	private SeekBar sensitivityBar;

	ConfigManager configManager;
	private DataManager dataManager;

	private ViewFinder viewFinder2;
	private Button accountButton;

	private TextView statsText;
	private TextView scoreText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.options);

		viewFinder2 = new ViewFinder(this);

		dataManager = DataManager.getInstance(this);
		configManager = ConfigManager.getInstance(this);

		maskBkMusicBox = (CheckBox) findViewById(R.id.maskmusic);
		maskBkMusicBox.setChecked(configManager.isMaskBkMusic());
		maskMusicBox = (CheckBox) findViewById(R.id.opt_mask_music);
		maskMusicBox.setChecked(configManager.isMaskMusic());
		maskVibratorBox = (CheckBox) findViewById(R.id.maskvibrator);
		maskVibratorBox.setChecked(configManager.isMaskVibrator());
		noFishWindowBox = (CheckBox) findViewById(R.id.nofishwindow);
		noFishWindowBox.setChecked(configManager.isShowNoFishWindow());
		restHintBox = (CheckBox) findViewById(R.id.resthint);
		restHintBox.setChecked(configManager.isShowRestHint());
		shakeBox = (CheckBox) findViewById(R.id.support_shake);
		shakeBox.setChecked(configManager.isSupportShake());
		sensitivityBar = (SeekBar) findViewById(R.id.shake_sensitivity);
		// The bar is inverted against the stored value: progress = 5 - sensitivity, so a
		// sensitivity of 2 shows as 3, and saveConfig maps 3 back to 2.
		sensitivityBar.setProgress((5 - configManager.getShakeSensitivity()));
		repeatFeedHintBox = (CheckBox) findViewById(R.id.checkbox_repeat_feed_hint);
		repeatFeedHintBox.setChecked(configManager.isShowRepeatFeedHint());
		dynamicWaterBox = (CheckBox) viewFinder2
				.find(R.id.checkbox_dynamic_water);
		dynamicWaterBox.setChecked(configManager.isDynamicWater());
		nightModeBox = (CheckBox) viewFinder2.find(R.id.checkbox_night_mode);
		nightModeBox.setChecked(configManager.isEnableNightMode());
		tourneyNotifyOffBox = (CheckBox) viewFinder2
				.find(R.id.checkbox_tourney_notify_off);
		// The box means notifications off, so it shows the negation of the stored flag, and
		// saveConfig negates it back.
		tourneyNotifyOffBox
				.setChecked(!configManager.isEnableTourenyNotify());

		hintMinutesEdit = (SwNumEdit) findViewById(R.id.resthint_minutes);
		hintMinutesEdit.setNum(configManager.getHintMinutes());
		// The rest hint interval is limited to 3 to 60 minutes.
		hintMinutesEdit.setMaxValue(60);
		hintMinutesEdit.setMinValue(3);
		hintMinutesEdit.setEditable(false);

		// Held in a field until saveConfig writes it; a file chosen through onActivityResult
		// replaces it in memory first.
		customMusicPath = configManager.getCustomMusic();
		linkView = (TextView) findViewById(R.id.linkview);
		PubUnit.initLinkTextView(linkView);
		linkView.setOnClickListener(new OpenFileClickListener(this));

		viewFinder2.setText(R.id.tv_user_name, configManager.getUserName());

		ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
		PubUnit.adjustButtonBack(backBtn);
		backBtn.setOnClickListener(new ExitClickListener(this));

		accountButton = (Button) findViewById(R.id.btn_restore_data);
		PubUnit.adjustLittleButton(accountButton);
		accountButton.setOnClickListener(new RestoreDataClickListener(this));

		statsText = (TextView) findViewById(R.id.text_stats);
		Button resultBtn = (Button) findViewById(R.id.btn_result);
		PubUnit.adjustLittleButton(resultBtn);
		resultBtn.setOnClickListener(new FishResultClickListener(this));
		
		scoreText = (TextView) findViewById(R.id.text_score);
		PaymentManager payMgrMgr = PaymentManager.getInstance(this);
		Button payBtn = (Button) findViewById(R.id.btn_pay);
		// INVISIBLE rather than GONE keeps the hidden button's space in the layout.
		if (payMgrMgr.isPaymentEnabled()) {
			payBtn.setVisibility(View.VISIBLE);
		} else {
			payBtn.setVisibility(View.INVISIBLE);
		}
		PubUnit.adjustLittleButton(payBtn);
		payBtn.setOnClickListener(new PaymentClickListener(this));

		// Fills the account and stats views; scoreText and statsText must be assigned before this
		// call or it would fail on them.
		refreshData();

		// ID
		viewFinder2.onClick(R.id.btn_copy_user_id, new CopyUserIdListener(this));
		
		PubUnit.adjustLittleButton((Button)viewFinder2.find(R.id.btn_edit_user_profile));
		viewFinder2.onClick(R.id.btn_edit_user_profile,
				new EditProfileClickListener(this));
		viewFinder2.onClick(R.id.btn_user_login, new LoginClickListener(this));
		viewFinder2.onClick(R.id.btn_user_logout, new LogoutClickListener(this));
		// 编辑昵称
		viewFinder2.onClick(R.id.btn_edit_nick_name,
				new NicknameClickListener(this));
		// 编辑头像
		viewFinder2.onClick(R.id.iv_user_avatar,
				new ProfileClickListener(this));
		// 选中昼夜模式提示
		viewFinder2.onCheck(R.id.checkbox_night_mode,
				new CheckedToastListener(this));

		// With a banner value of 0 the ad checkbox is hidden and gets no listener; any other value
		// shows it.
		if (configManager.getShowBanner() == 0) {
			viewFinder2.setVisibility(R.id.check_ad_disable, View.GONE);
		} else {
			viewFinder2.setVisibility(R.id.check_ad_disable, View.VISIBLE);
			viewFinder2.onCheck(R.id.check_ad_disable,
					new AdRemoveCheckListener(this));
		}

	}

	/**
	 * Called from onCreate, onActivityResult and the restore task. It rebuilds every account view
	 * from the current config rather than toggling existing state, so repeated calls are harmless.
	 */
	final void refreshData() {
		Log.i("OptionsActivity",
				String.format("refreshData() logined: %b",
						configManager.isLogined()));
		if (configManager.isLogined()) {
			// Registration type 0 shows the saved avatar file if it exists, and otherwise leaves
			// the current image; other types get a fixed registered icon.
			if (configManager.getUserRegType() == 0) {
				String filePath = ExternalData.getAvatarFile();
				File imgFile = new File(filePath);
				if (imgFile.exists()) {
					// Decode errors are swallowed, leaving the previous image in place.
					try {
						Bitmap avatar = BitmapFactory.decodeFile(filePath);
						viewFinder2.imageView(R.id.iv_user_avatar).setImageBitmap(avatar);
					} catch (Exception ex) {
					}
				}
			} else {
				viewFinder2.imageView(R.id.iv_user_avatar).setImageResource(
						R.drawable.ic_user_registered_login_2x);
			}
		} else {
			viewFinder2.imageView(R.id.iv_user_avatar).setImageResource(
					R.drawable.ic_user_guest_login_2x);
		}

		viewFinder2.setVisibility(R.id.btn_edit_user_profile,
				configManager.isLogined() ? View.VISIBLE : View.GONE);

		// ID和昵称
		viewFinder2.setText(R.id.tv_user_id, configManager.getUserId());
		// A null or empty name shows the placeholder string.
		if (TextUtils.isEmpty(configManager.getUserName())) {
			viewFinder2.setText(R.id.tv_user_name,
					getString(R.string.chinese_noname));
		} else {
			viewFinder2.setText(R.id.tv_user_name, configManager.getUserName());
		}
		// 更新钓鱼分数
		int score = dataManager.getAllScore();
		scoreText.setText(Integer.valueOf(score).toString());
		// 钓鱼统计数
		long weight = dataManager.getWeightNum();
		int num = dataManager.getFishNum();
		// Example: 1500 g over 3 fish renders as "<mass label>: 1500g , <count label>: 3".
		statsText.setText(getResources().getString(R.string.resultinfo_mass)
				+ ": " + Long.valueOf(weight).toString() + "g , "
				+ getResources().getString(R.string.resultinfo_num) + ": "
				+ Integer.valueOf(num).toString());

		// 钓鱼等级
		if (configManager.isLogined()) {
			int level = UserManager.getUserLevel(num);
			String levelName = UserManager.getUserLevelName(this, level);
			viewFinder2.setText(R.id.tv_user_level, levelName);
		} else {
			int level = 0;
			String levelName = UserManager.getUserLevelName(this, level);
			viewFinder2.setText(R.id.tv_user_level, levelName);
		}

		// 登录注销按钮
		if (configManager.isLogined()) {
			viewFinder2.setVisibility(R.id.btn_user_logout, View.VISIBLE);
			viewFinder2.setVisibility(R.id.btn_user_login, View.GONE);
		} else {
			viewFinder2.setVisibility(R.id.btn_user_logout, View.GONE);
			viewFinder2.setVisibility(R.id.btn_user_login, View.VISIBLE);
		}
	}

	/**
	 * This initial value is overwritten in onCreate by the configured path.
	 */
	private String customMusicPath = "";
	private TextView linkView;
	private Bitmap avatarBitmap = null;

	/**
	 * Guests get a toast and stay on this screen.
	 */
	public void doEditUserProfile() {
		if (!configManager.isLogined()) {
			showToast(getString(R.string.login_first));
			return;
		}

		Intent intent = new Intent(this, UserProfileActivity.class);
		// Request code 103, like 101 for login, makes onActivityResult call refreshData.
		startActivityForResult(intent, RequestCodes.USER_PROFILE);
	}

	/**
	 * Keeps the text in the inherited message field and, if a progress dialog exists, updates it
	 * at once.
	 */
	void setProgressMessage(String message) {
		this.message = message;
		if (progressDialog != null)
			progressDialog.setMessage(message);
	}

	public void doLogin() {
		Intent intent = new Intent(this, UserLoginActivity.class);
		startActivityForResult(intent, RequestCodes.USER_LOGIN);
	}

	/**
	 * The dialog can't be canceled, so the user must answer; yes goes to ClearUserDataListener and
	 * no to DialogDismissListener.
	 */
	public void doLogout() {
		new AlertDialog.Builder(this)
				.setCancelable(false)
				.setMessage(getString(R.string.confirm_logout))
				.setPositiveButton(getString(R.string.yes),
						new ClearUserDataListener(this))
				.setNegativeButton(getString(R.string.no),
						new DialogDismissListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes not listed here are ignored.
		switch (requestCode) {
		case RequestCodes.BKMUSIC:
			// A successful pick must carry a "path" extra. It only changes the field until
			// saveConfig stores it, and an empty path is kept as empty.
			if (resultCode == RESULT_OK) {
				String filePath = data
						.getStringExtra("path");
				customMusicPath = filePath;
			}
			break;
		case RequestCodes.USER_LOGIN:
		case RequestCodes.USER_REGISTER:
		case RequestCodes.USER_PROFILE:
			refreshData();
			break;
		// Only the score line is refreshed, not the whole account view.
		case 4:
			int score = dataManager.getAllScore();
			scoreText.setText(Integer.valueOf(score).toString());
			break;
		case 5:
			// Posts a data-timestamp query command with this activity as context.
			CmdQueryDataTimestamps.post(this);
			break;
		}
	}

	/**
	 * Writes every widget back in one pass, then persists everything with saveCfg; it always
	 * returns true.
	 */
	final boolean saveConfig() {
		configManager.setMaskBkMusic(maskBkMusicBox.isChecked());
		configManager.setMaskMusic(maskMusicBox.isChecked());
		configManager.setMaskVibrator(maskVibratorBox.isChecked());
		configManager.setShowNoFishWindow(noFishWindowBox.isChecked());
		configManager.setShowRestHint(restHintBox.isChecked());
		configManager.setSupportShake(shakeBox.isChecked());

		configManager.setHintMinutes(hintMinutesEdit.getNum());
		configManager.setCustomMusic(customMusicPath);
		configManager.setShowRepeatFeedHint(repeatFeedHintBox.isChecked());
		configManager.setDynamicWater(dynamicWaterBox.isChecked());
		configManager.setShakeSensitivity(5 - sensitivityBar.getProgress());
		configManager.setEnableNightMode(nightModeBox.isChecked());
		configManager.setEnableTourenyNotify(!tourneyNotifyOffBox.isChecked());

		configManager.saveCfg();
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
			avatarBitmap.recycle();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Saving happens only on the first back key event, ignoring auto-repeats. Since saveConfig
		// returns true, the key then reaches the default handling, which closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (!saveConfig()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
