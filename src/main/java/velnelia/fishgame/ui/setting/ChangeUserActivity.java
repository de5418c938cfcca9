/*
 * Shows a screen with name and password fields plus confirm and cancel buttons, and wires each
 * button to its own listener that is given this activity.
 */
package velnelia.fishgame.ui.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.ui.base.BaseActivity;

public class ChangeUserActivity extends BaseActivity {

    /**
     * These fields are package-private, so classes in this package, such as the button listeners,
     * can reach them.
     */
    EditText nameEdit;
    EditText passwordEdit;
    DataManager dataManager;
    ConfigManager configManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set from a raw resource id, and the findViewById calls below need that
        // layout to contain these views.
        setContentView(2130903064);

        nameEdit = (EditText) findViewById(R.id.set_name_edittext);
        passwordEdit = (EditText) findViewById(R.id.set_password_edittext);

        dataManager = DataManager.getInstance(this);
        configManager = ConfigManager.getInstance(this);

        Button btnEnter = (Button) findViewById(R.id.set_ok);
        PubUnit.adjustImageButton(btnEnter);
        btnEnter.setOnClickListener(new ChangeUserConfirmListener(this));

        Button btnCancel = (Button) findViewById(R.id.cannel_login);
        PubUnit.adjustImageButton(btnCancel);
        btnCancel.setOnClickListener(new ChangeUserCancelListener(this));
    }
}
