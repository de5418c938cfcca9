/*
 * Static rules screen: onCreate loads the layout, sets the title and body from string resources,
 * hides the banner image and wires the back button to WeekInfoCloseListener. No data is loaded.
 */
package velnelia.fishgame.ui.week;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.BaseActivity;

/**
 * 本周擂台赛规则介绍页
 */
public class WeekInfoActivity extends BaseActivity {
	TextView contentText;
	TextView titleText;
	ImageView bannerImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls, which search this layout.
		this.setContentView(R.layout.activity_week_info);
		// 规则介绍内容
		contentText = (TextView) findViewById(R.id.introConttentText);

		titleText = (TextView) findViewById(R.id.introTitleText);
		titleText.setText(this.getResources().getString(R.string.frame_title_week_intro));

		contentText.setText(this.getResources().getString(R.string.week_intro_content));
		bannerImage = (ImageView) findViewById(R.id.introBannerImage);
		// GONE, so the banner takes no layout space.
		bannerImage.setVisibility(View.GONE);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new WeekInfoCloseListener(this));
	}
}
