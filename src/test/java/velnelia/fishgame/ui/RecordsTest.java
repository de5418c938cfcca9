package velnelia.fishgame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.FishResult;
import velnelia.fishgame.data.SortItemBO;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.ui.base.SwNumEdit;
import velnelia.fishgame.ui.week.WeekActivity;

/** Ranks, week contest, selling fish, free coins and catch totals. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends StandInServerTest {

	/**
	 * Casts the view to TextView, so the id must name a TextView in the activity's layout; an id
	 * missing from the layout gives null and fails with a NullPointerException.
	 */
	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void sortListsReportedPlayersInScoreOrderWithOwnPlace() throws Exception {
		// ann catches 100 fish of 200g, 20000g in all, and postSync stores that on the server
		// before bob becomes the current player.
		player("ann", 100, 200);
		CmdReportFishGain.postSync(app);
		// bob has 110 fish of 100g, 11000g, and is not posted. Only setLogined(true) comes before
		// the screen opens, yet the lists below are expected to hold him.
		player("bob", 110, 100);
		config.setLogined(true);
		SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
		ListView byWeight = sort.findViewById(R.id.sort_weight_listview);
		ListView byNum = sort.findViewById(R.id.sort_num_listview);
		waitFor(() -> byWeight.getAdapter() != null);
		// By weight ann leads, 20000g against 11000g. By count bob leads, 110 fish against 100, so
		// the two lists put the players in opposite order.
		assertEquals("ANN", ((SortItemBO) byWeight.getAdapter().getItem(0)).getName());
		assertEquals("BOB", ((SortItemBO) byWeight.getAdapter().getItem(1)).getName());
		assertEquals("BOB", ((SortItemBO) byNum.getAdapter().getItem(0)).getName());
		// getView builds row 1 directly, without a layout pass, so the row-two medal drawable can
		// be read from its resource id.
		ImageView second = byWeight.getAdapter().getView(1, null, byWeight).findViewById(R.id.sort_recent_index);
		assertEquals(R.drawable.fish_stub_mini_silver, shadowOf(second.getDrawable()).getCreatedFromResId());

		// The more button reveals the current player's own place. bob is second by weight, so the
		// rank text must be sort_rank2.
		sort.findViewById(R.id.temp_btn_more).performClick();
		waitFor(() -> sort.findViewById(R.id.temp_sort_weight_rank).isShown());
		assertEquals(sort.getString(R.string.sort_rank2), text(sort, R.id.temp_sort_weight_rank));
	}

	@Test
	public void weekShowsTopThree() throws Exception {
		// Each player has one fish of the given weight and is posted in turn, so the server holds
		// four players. Expected order: bob 3000, dan 1500, ann 900, cat 100; cat falls outside
		// the top three shown.
		for (String[] p : new String[][] { { "ann", "900" }, { "bob", "3000" }, { "cat", "100" }, { "dan", "1500" } }) {
			player(p[0], 1, Integer.parseInt(p[1]));
			CmdReportFishGain.postSync(app);
		}
		WeekActivity week = Robolectric.buildActivity(WeekActivity.class).setup().get();
		waitFor(() -> text(week, R.id.first_name_text).equals("BOB"));
		// The weight is shown as the plain number followed by g, with no separator: 3000 becomes
		// "3000g".
		assertEquals("3000g", text(week, R.id.first_fishweight_text));
		assertEquals("DAN", text(week, R.id.second_name_text));
		assertEquals("ANN", text(week, R.id.third_name_text));
		assertEquals("4", text(week, R.id.playernum_text));
	}

	@Test
	public void weekOfOnePlayerShowsThemFirstAndLeavesTheOtherPlaces() throws Exception {
		player("ann", 1, 900);
		CmdReportFishGain.postSync(app);
		WeekActivity week = Robolectric.buildActivity(WeekActivity.class).setup().get();
		waitFor(() -> text(week, R.id.first_name_text).equals("ANN"));
		assertEquals("1", text(week, R.id.playernum_text));
		// With one player the second place must not repeat ann; the test does not say what fills
		// it instead.
		assertNotEquals("ANN", text(week, R.id.second_name_text));
	}

	@Test
	public void sellingFreshFishAddsServerPriceAndLowersTodaysCatch() throws Exception {
		// Three fish of 1000g each, so today's catch starts at 3000g.
		player("ann", 3, 1000);
		int score = data.getAllScore();
		SellFishActivity sell = Robolectric.buildActivity(SellFishActivity.class).setup().get();
		// The fresh-fish price arrives from the server asynchronously; an empty text means it has
		// not been filled in yet.
		waitFor(() -> !text(sell, R.id.sell_fresh_price).isEmpty());
		int price = Integer.parseInt(text(sell, R.id.sell_fresh_price));
		((SwNumEdit) sell.findViewById(R.id.sell_fresh_num_edit)).setNum(2);
		sell.findViewById(R.id.btn_sell).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button_dialogmsg).performClick();
		// Selling 2 fish adds twice the shown price; for example, a price of 50 adds 100 coins.
		assertEquals(score + 2 * price, data.getAllScore());
		// Index 1 of today's gains drops from 3000 to 1000, the weight of the one fish left
		// unsold.
		assertEquals(1000, data.getTodayGains()[1]);
	}

	@Test
	public void claimingTwoDayStreakCoinsAddsThemAndMarksTheDayPaid() throws Exception {
		// A player with no fish, so the day history written next is the only catch the coin screen
		// sees.
		player("ann", 0, 0);
		long today = PubUnit.getToday();
		// Two ';'-separated day entries, yesterday with 1500 and today with 1200, give the coin
		// screen a two-day streak ending today.
		data.setWeightPerDay((today - 86400000L) + ",1500,false,0,2;" + today + ",1200,false,0,2;");
		int score = data.getAllScore();
		GetCoinsActivity coins = Robolectric.buildActivity(GetCoinsActivity.class).setup().get();
		ListView options = coins.findViewById(R.id.optionlist);
		// Option row 2 is the two-day streak reward; its take button is clicked on a row built
		// straight from the adapter.
		options.getAdapter().getView(2, null, options).findViewById(R.id.takeAction).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button_dialogmsg).performClick();
		// Claiming adds 20 coins. The asserts below check that the same reward is shown on screen,
		// that today is marked paid, and that the button is then disabled.
		assertEquals(score + 20, data.getAllScore());
		assertTrue(data.isDayHavePaid(today));
		assertEquals(Integer.toString(score + 20), text(coins, R.id.coinnum));
		assertFalse(options.getAdapter().getView(2, null, options).findViewById(R.id.takeAction).isEnabled());
	}

	@Test
	public void fishResultShowsDataManagerTotals() {
		// Two fish of 700g, so the total weight line must contain 1400g.
		player("ann", 2, 700);
		FishResultActivity result = Robolectric.buildActivity(FishResultActivity.class).setup().get();
		assertEquals(Integer.toString(data.getAllScore()), text(result, R.id.tvScore));
		assertTrue(text(result, R.id.tvTotalWeight).contains("1400g"));
		ListView list = result.findViewById(R.id.lvFishEve);
		// Row 3 of the per-fish list counts both fish, matching the 3 that player() passes to
		// refreshFishData for every fish.
		assertEquals(2, ((FishResult) list.getAdapter().getItem(3)).count);
	}
}
