/*
 * Form where a prize winner enters name, address, phone, postal code and a message, each field
 * prefilled from the stored configuration. Save and cancel taps go to listeners that are given
 * this activity. The two private validators each show a dialog and return false for a bad value,
 * so a caller can stop at the first failure. The hasPrize flag comes from the launching intent.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.setting.ConfigManager;

public class WinnerInfoActivity extends Activity {
	boolean hasPrize;
	private Button cancelButton;
	ConfigManager configManager;
	EditText nameEdit;
	EditText addrEdit;
	EditText telEdit;
	EditText postCodeEdit;
	EditText wordsEdit;
	private Button saveButton;

	/**
	 * Accepts a string of at least len characters; null counts as too short. On failure it shows a
	 * dialog with promptStr, and LengthErrorListener handles its confirm button. Example: with len
	 * 2, "A" fails and "Al" passes.
	 */
	private boolean validateLength(String str, int len, String promptStr) {
		boolean isValid = false;
		if (str != null && str.length() >= len) {
			isValid = true;
		} else {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setMessage(promptStr).setPositiveButton(
					new LengthErrorListener(this));
			builder.create().show();
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Rejects any value containing '&'; editName is not read. Unlike validateLength, str must be
	 * non-null here because indexOf is called on it directly.
	 */
	private boolean validateNoAmpersand(String str, String editName,
			String promptStr) {
		boolean isValid = false;
		if (str.indexOf("&") >= 0) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setMessage(promptStr).setPositiveButton(
					new AmpersandErrorListener(this));
			builder.create().show();
			isValid = false;
		} else {
			isValid = true;
		}
		return isValid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to false when the launching intent has no such extra.
		hasPrize = this.getIntent().getBooleanExtra("hasPrize", false);

		setContentView(R.layout.pb_winner_info);

		// Assumes the application object is MainApp; the config manager it returns supplies the
		// saved winner details used below.
		configManager = ((MainApp) this.getApplication()).getCfgManager();
		saveButton = (Button) this.findViewById(R.id.save_button);
		PubUnit.adjustImageButton(saveButton);
		saveButton.setOnClickListener(new SaveClickListener(this));

		cancelButton = (Button) this.findViewById(R.id.cancel_button);
		PubUnit.adjustImageButton(cancelButton);
		cancelButton.setOnClickListener(new CancelClickListener(this));

		nameEdit = (EditText) this.findViewById(R.id.edt_name);
		nameEdit.setText(configManager.getWinnerName());
		addrEdit = (EditText) this.findViewById(R.id.edt_addr);
		addrEdit.setText(configManager.getWinnerAddr());
		telEdit = (EditText) this.findViewById(R.id.edt_tel);
		telEdit.setText(configManager.getWinnerTel());
		postCodeEdit = (EditText) this.findViewById(R.id.edt_postcode);
		postCodeEdit.setText(configManager.getWinnerPostCode());
		wordsEdit = (EditText) this.findViewById(R.id.edt_words);
		wordsEdit.setText(configManager.getWinnerWords());
	}

	@Override
	protected void onPause() {
		StatService.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		StatService.onResume(this);
		super.onResume();
	}
}
