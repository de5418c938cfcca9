/*
 * Lets the user edit a name and an account id: onCreate binds the two text fields, takes the
 * configuration, data and goods managers from the application object, and hands OK and Cancel
 * presses to their listener classes. Pause and resume are also reported to the StatService
 * statistics library.
 */
package velnelia.fishgame.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.DataManager;
import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.market.GoodsManager;

public class ChangeUserActivity extends Activity {
	/**
	 * These fields are package-private, so other classes in this package, including the listeners
	 * built with this activity, can reach them.
	 */
	EditText nameEdit;

	EditText accountEdit;

	ConfigManager cfgManager;

	DataManager dataManager;

	GoodsManager goodsManager;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changeuser);

		nameEdit = (EditText) findViewById(R.id.editTextUserName);
		accountEdit = (EditText) findViewById(R.id.editTextUserId);

		MainApp app = (MainApp) getApplication();
		cfgManager = app.getCfgManager();
		dataManager = app.getDataManager();
		goodsManager = app.getGoodsManager();

		Button okButton = (Button) findViewById(R.id.btnOk);
		PubUnit.adjustImageButton(okButton);
		okButton.setOnClickListener(new SaveUserClickListener(this));

		Button cancelButton = (Button) findViewById(R.id.button1);
		PubUnit.adjustImageButton(cancelButton);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		
	}

	@Override
	protected void onPause() {
		super.onPause();

		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		StatService.onResume(this);
	}

}
