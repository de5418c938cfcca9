/*
 * Robolectric tests for choosing a pond. The select screen's tabs list the ponds set up by
 * PondManager.initialPonds, which each test must call first. Entering a pond starts the waiting
 * screen for a result; after its short wait it starts the game and forwards that result back. Paid
 * ponds ask to buy a day ticket: with too few coins a no-money dialog appears, and with enough
 * coins the ticket is paid and the pond entered.
 */
package velnelia.fishgame.ui.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.PondManager;
import velnelia.fishgame.ui.SeeBobberGdxActivity;
import velnelia.fishgame.ui.StandInServerTest;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.ui.base.TabsAdapter;
import velnelia.fishgame.ui.pay.NoMoneyDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectPondTest extends StandInServerTest {
	@Test
	public void freePondListedAndEnteredThroughWaitingScreen() {
		PondManager.initialPonds(app);
		SelectPondActivity select = Robolectric.setupActivity(SelectPondActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		TabsAdapter tabs = (TabsAdapter) ((ViewPager) select.findViewById(R.id.view_pager)).getAdapter();
		// Tab 0 holds the free ponds and tab 2 the reservoirs; the first reservoir's id is 30001.
		FreePondFragment free = (FreePondFragment) tabs.getItem(0);
		PondListFragment reservoirs = (PondListFragment) tabs.getItem(2);
		assertEquals(30001, reservoirs.adapter.getItem(0).getId());
		FishPond pond = free.adapter.getItem(0);
		assertEquals(1, pond.getPondType());
		free.gridView.performItemClick(null, 0, 0);
		// The pond is entered with startActivityForResult, so the waiting intent is read from the
		// for-result queue.
		Intent waiting = shadowOf(select).getNextStartedActivityForResult().intent;
		assertEquals(WaitingActivity.class.getName(), waiting.getComponent().getClassName());
		WaitingActivity w = Robolectric.buildActivity(WaitingActivity.class, waiting).setup().get();
		// 500 milliseconds of looper time cover the waiting screen's delay before it starts the
		// game.
		shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
		Intent game = shadowOf(w).getNextStartedActivity();
		assertEquals(SeeBobberGdxActivity.class.getName(), game.getComponent().getClassName());
		// FORWARD_RESULT passes the game's result past the waiting screen, back to the select
		// screen that asked for it.
		assertTrue((game.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
		// Entering a pond also stores it as the current pond in config, where the game reads it.
		assertEquals(pond.getId(), ConfigManager.getInstance(app).getCurFishPond().getId());
	}

	/** Leaving the waiting screen before its wait ends starts no game. */
	@Test
	public void waitingScreenLeftEarlyStartsNoGame() {
		PondManager.initialPonds(app);
		// The activity is destroyed before its wait ends, so the delayed start must be dropped.
		WaitingActivity left = Robolectric.buildActivity(WaitingActivity.class).setup().pause().stop().destroy().get();
		shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(left).getNextStartedActivity());
	}

	@Test
	public void dayTicketBoughtWithEnoughCoinsEntersThePaidPondAndWithoutShowsNoMoney() {
		PondManager.initialPonds(app);
		SelectPondActivity select = Robolectric.setupActivity(SelectPondActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		PondListFragment paid = (PondListFragment) ((TabsAdapter) ((ViewPager) select.findViewById(R.id.view_pager)).getAdapter()).getItem(2);
		FishPond pond = paid.adapter.getItem(0);
		int coins = data.getAllScore();
		// Precondition: the starting coins are below the day price, so the first try must fail.
		assertTrue(coins < pond.getPriceDay());
		// The row is built once and reused, so both tries press the same enter button.
		View row = paid.adapter.getView(0, null, paid.listView);

		row.findViewById(R.id.btnEnter).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
		// Without enough coins a NoMoneyDialog replaces the purchase, no coins are taken and no
		// screen is started.
		assertTrue(ShadowDialog.getLatestDialog() instanceof NoMoneyDialog);
		assertEquals(coins, data.getAllScore());
		assertNull(shadowOf(select).getNextStartedActivityForResult());

		// Adding exactly the day price lets the ticket be bought; after paying, the balance
		// returns to its starting value.
		data.prizeScore(pond.getPriceDay());
		row.findViewById(R.id.btnEnter).performClick();
		Dialog buy = ShadowDialog.getLatestDialog();
		buy.findViewById(R.id.btnOK).performClick();
		assertFalse(buy.isShowing());
		assertEquals(coins, data.getAllScore());
		Intent waiting = shadowOf(select).getNextStartedActivityForResult().intent;
		assertEquals(WaitingActivity.class.getName(), waiting.getComponent().getClassName());
		// A second enter while the ticket holds goes straight to waiting; the latest dialog is
		// still the first purchase dialog, so none was shown.
		row.findViewById(R.id.btnEnter).performClick();
		assertEquals(WaitingActivity.class.getName(), shadowOf(select).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertEquals(buy, ShadowDialog.getLatestDialog());
	}
}
