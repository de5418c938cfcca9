/*
 * Builds the about screen: restyles the close button and two image buttons through PubUnit, turns
 * the update and contact texts into links, shows the package version name, and gives each
 * clickable view a listener that receives this activity. As an IShareMethod it supplies share text
 * through getShareStr, which returns the same app string whatever type is passed.
 */
package velnelia.fishgame.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.share.IShareMethod;
import velnelia.fishgame.utils.PackageUtils;

public class AboutActivity extends BaseActivity implements IShareMethod {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Each view is looked up, restyled by PubUnit, then given its listener; the layout has to
		// be set first or findViewById returns null.
		ImageButton btnClose = (ImageButton) findViewById(R.id.ib_about_close);
		PubUnit.adjustButtonBack(btnClose);
		btnClose.setOnClickListener(new AboutCloseListener(this));
		
		Button btnFeedback = (Button) findViewById(R.id.btn_about_feedback);
		PubUnit.adjustImageButton(btnFeedback);
		btnFeedback.setOnClickListener(new OpenFeedbackListener(this));
		
		Button btnShare = (Button) findViewById(R.id.btn_share);
		PubUnit.adjustImageButton(btnShare);
		btnShare.setOnClickListener(new ShareClickListener(this));

		TextView btnUpdate = (TextView) findViewById(R.id.tv_about_update);
		PubUnit.initLinkTextView(btnUpdate);
		btnUpdate.setOnClickListener(new VersionUpdateClickListener(this));
		
		TextView versionText = (TextView) findViewById(R.id.tv_about_app_ver);
		versionText.setText(PackageUtils.getVersionName(this));

		TextView contactText = (TextView) findViewById(R.id.tv_contact);
		PubUnit.initLinkTextView(contactText);
		contactText.setOnClickListener(new FeedbackEmailClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public String getShareStr(int type) {
		return getResources().getString(R.string.share_app_content);
	}
}
