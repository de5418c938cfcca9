/*
 * Robolectric tests for the share popup opened from the about screen. The system item wraps a send
 * intent carrying the app's share text in a chooser. The weixin item, when its share fails, shows
 * a failure toast and closes the popup.
 */
package velnelia.fishgame.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.AboutActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareWindowTest {

	static PopupWindow openShareWindow(AboutActivity about) {
		about.findViewById(R.id.btn_share).performClick();
		// The popup is read from the application's shadow, which records the latest popup window
		// shown anywhere.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void sharingFromAScreenHandsItsTextToTheSystemChooser() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		openShareWindow(about).getContentView().findViewById(R.id.system_share_yuyin).performClick();

		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT; its text must be the
		// share_app_content string.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(about.getString(R.string.share_app_content), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aShareThatWeChatRefusesIsReportedAndClosesThePopup() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		PopupWindow popup = openShareWindow(about);
		popup.getContentView().findViewById(R.id.weixin_share_yuyin).performClick();
		// The failure toast text is a fixed string, not a resource, so it is compared literally;
		// the popup must also be dismissed.
		assertEquals("分享到微信失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(popup.isShowing());
	}
}
