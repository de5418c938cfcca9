/*
 * Checks TourneyActivity's week tab on a fixed Sunday. FixedSunday replaces PubUnit.today through
 * Robolectric shadows, so the days-left text and the Sunday shown are known in advance. The test
 * also checks that each of the tab's three links opens its matching week screen.
 */
package velnelia.fishgame.ui.tourney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.ui.StandInServerTest;
import velnelia.fishgame.ui.week.WeekActivity;
import velnelia.fishgame.ui.week.WeekHistoryActivity;
import velnelia.fishgame.ui.week.WeekInfoActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TourneyWeekTest.FixedSunday.class)
public class TourneyWeekTest extends StandInServerTest {

	/** PubUnit's today is a Sunday, 2026-12-20; its week rules run as written. */
	@Implements(PubUnit.class)
	public static class FixedSunday {
		@Implementation
		protected static Calendar today() {
			Calendar c = Calendar.getInstance();
			// clear() first zeroes every field, so no time of day from getInstance is kept and
			// days left depend only on the date.
			c.clear();
			c.set(2026, Calendar.DECEMBER, 20);
			return c;
		}
	}

	/** On a Sunday the week tab shows one day left and that Sunday's date; its links open the week screens. */
	@Test
	public void weekTabShowsTheDaysLeftAndThisSunday() throws Exception {
		player("device", 1, 600);
		TourneyActivity activity = Robolectric.buildActivity(TourneyActivity.class).setup().get();
		TextView left = activity.findViewById(R.id.week_left_text);
		// The tab fills this text only after loading, so the check waits until it is non-empty.
		waitFor(() -> left.length() > 0);
		assertEquals("1" + activity.getString(R.string.left_hour), left.getText().toString());
		assertEquals("2026-12-20", ((TextView) activity.findViewById(R.id.week_sunday_text)).getText().toString());

		// Links and screens pair by index.
		int[] links = { R.id.week_list_button, R.id.week_condition_hyper, R.id.week_user_hyper };
		Class<?>[] screens = { WeekActivity.class, WeekInfoActivity.class, WeekHistoryActivity.class };
		for (int i = 0; i < links.length; i++) {
			activity.findViewById(links[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
