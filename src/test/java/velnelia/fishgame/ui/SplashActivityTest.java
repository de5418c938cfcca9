/*
 * Checks that the splash screen stays put when the maker's signature check fails: it shows its
 * version text, starts no other screen and does not finish.
 */
package velnelia.fishgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnelia.fishgame.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** Without the maker's signature the splash shows its version and stays: no main menu, no exit. */
	@Test
	public void splashStaysBehindSignatureCheck() {
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Two seconds of looper time let any delayed step the splash posts actually run, so the
		// missing start below is not just a timing gap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("V 1.0", ((TextView) activity.findViewById(R.id.VersionText)).getText().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
