/*
 * Edits the winner's contact details for a weekly prize. onCreate prefills each field from
 * ConfigManager and wires submit and close. The two check methods each show a one-button dialog
 * and return false on bad input, and SubmitWinnerListener chains them.
 */
package velnelia.fishgame.ui.week;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.base.CustomDialog;

public class WinnerInfoActivity extends BaseActivity {

	private Button submitButton;
	private Button cancelButton;
	ConfigManager configManager;
	EditText nameEdit;
	EditText telEdit;
	EditText addrEdit;
	EditText postCodeEdit;
	EditText wordsEdit;
	boolean hasPrize;// 本期是否有奖品

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Defaults to false when the extra is absent, which makes SubmitWinnerListener choose the
		// success_1 message.
		hasPrize = getIntent().getBooleanExtra("hasPrize", false);
		setContentView(R.layout.winner_info_view);
		configManager = ConfigManager.getInstance(this);

		submitButton = (Button) findViewById(R.id.submit_winner_info);
		PubUnit.adjustImageButton(submitButton);
		submitButton.setOnClickListener(new SubmitWinnerListener(this));

		cancelButton = (Button) findViewById(R.id.close_winner_info);
		PubUnit.adjustImageButton(cancelButton);
		cancelButton.setOnClickListener(new FinishActivityListener(this));

		// Prefilling from ConfigManager brings back the values saved by the last successful
		// submit.
		nameEdit = (EditText) findViewById(R.id.winner_name);
		nameEdit.setText(configManager.getWinnerName());
		addrEdit = (EditText) findViewById(R.id.winner_addr);
		addrEdit.setText(configManager.getWinnerAddr());
		telEdit = (EditText) findViewById(R.id.winner_tel);
		telEdit.setText(configManager.getWinnerTel());
		postCodeEdit = (EditText) findViewById(R.id.winner_post_code);
		postCodeEdit.setText(configManager.getWinnerPostCode());
		wordsEdit = (EditText) findViewById(R.id.winner_words);
		wordsEdit.setText(configManager.getWinnerWords());
	}

	/**
	 * Rejects a value that contains "&" by showing msg in a dialog and returning false. The search
	 * uses the literal "&", whatever key is passed.
	 */
	boolean checkNoAmpersand(final String value, final String key,
			final String msg) {
		boolean inputValid = true;
		if (value.indexOf("&") >= 0) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setMessage(msg);
			builder.setPositiveButton(new DismissMessageListener(this));
			builder.create().show();
			inputValid = false;
		}
		return inputValid;
	}

	/**
	 * Rejects null or short input by showing msg in a dialog and returning false. With minLength
	 * 11, "1380013800" (10 characters) fails and an 11-character value passes.
	 */
	boolean checkMinLength(final String value, int minLength, final String msg) {
		boolean inputValid = true;
		if (value == null || value.length() < minLength) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setMessage(msg);
			builder.setPositiveButton(new DismissLengthErrorListener(this));
			builder.create().show();
			inputValid = false;
		}
		return inputValid;
	}

}
