/*
 * Shows a fixed title and subtitle taken from string resources, hides the background image, and
 * sends back-button taps to a listener built on this activity. The pause and resume hooks report
 * the screen to the Baidu mobile statistics service.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

public class WeekInfoActivity extends Activity {
	ImageView bgImageView;
	TextView subtitleView;
	TextView titleView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pb_week_info);
		
		subtitleView = (TextView) this.findViewById(R.id.subtitle_view);
		
		titleView = (TextView) this.findViewById(R.id.title_view);
		titleView.setText(this.getResources().getString(R.string.title_text_week_info));
		subtitleView.setText(this.getResources().getString(R.string.subtitle_text_week_info));
		
		bgImageView = (ImageView) this.findViewById(R.id.bg_image);
		// GONE rather than INVISIBLE, so the image also takes no layout space.
		bgImageView.setVisibility(View.GONE);
		
		ImageButton backButton = (ImageButton)this.findViewById(R.id.back);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new WeekInfoBackListener(this));
		
	}
	
	@Override
	protected void onPause() {
		// The statistics call runs before the framework's own pause; onResume uses the same order.
		StatService.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		StatService.onResume(this);
		super.onResume();
	}
}
