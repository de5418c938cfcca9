/*
 * Drives the tournament screens under Robolectric against the server that StandInServerTest
 * provides. serverTourney posts a tourney as another player. Each test then opens TourneyActivity
 * and clicks through its tabs, dialogs and follow-on screens, checking lists, coins, results and
 * notifications. The helpers share the base class's app, config and data, and player(...) is
 * called before acting as a given user, so order matters: make the tourney, choose the player,
 * then build the screens. Anything that rests on a server reply is checked behind waitFor instead
 * of right after a click.
 */
package velnelia.fishgame.ui.tourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.PondManager;
import velnelia.fishgame.network.ResponseIntData;
import velnelia.fishgame.network.command.CmdCreateTourney;
import velnelia.fishgame.ui.SeeBobberGdxActivity;
import velnelia.fishgame.ui.StandInServerTest;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.ui.service.NotifyService;
import velnelia.fishgame.ui.service.NotifyUtils;

@RunWith(RobolectricTestRunner.class)
public class TourneyTest extends StandInServerTest {

	/** A tourney another player makes on the server, 30 minutes in pond 10002, 300 coins to its winner; its invite code, 0 unless private. */
	int serverTourney(int type, long startTime, int fee) throws Exception {
		Tourney t = new Tourney();
		t.type = type;
		t.name = "t" + startTime;
		t.duration = 30;
		t.awardPlayers = 1;
		t.prize = 300;
		t.startTime = startTime;
		t.fee = fee;
		t.pondId = 10002;
		// The callback stores the body in a one-slot array because a lambda may only capture
		// effectively final locals; waitFor holds the test until that slot is filled.
		final String[] reply = { null };
		CmdCreateTourney.post(app, t, (c, body) -> reply[0] = body);
		waitFor(() -> reply[0] != null);
		// The reply body is parsed as ResponseIntData and its int data field is returned.
		return JSON.parseObject(reply[0], ResponseIntData.class).data;
	}

	/**
	 * Finds a ViewPager tab by the tag FragmentPagerAdapter gives its fragments,
	 * "android:switcher:<pager id>:<position>". The cast is unchecked, so a wrong T fails only
	 * where the result is used. Position 0 is the normal tab here and 3 the invited tab.
	 */
	static <T> T tab(TourneyActivity activity, int i) {
		return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
	}

	static Dialog dialog() {
		// The main looper is idled first so a dialog posted by the last click is showing; without
		// it the previous dialog could be returned.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** The normal tab once the server's tourneys are listed. */
	TourneyNormalFragment normalTab(int count) throws Exception {
		// A fresh TourneyActivity is built on each call, so the list is loaded again; the wait
		// needs exactly count rows, e.g. 2 after two serverTourney calls.
		TourneyNormalFragment normal = tab(Robolectric.buildActivity(TourneyActivity.class).setup().get(), 0);
		waitFor(() -> normal.adapter.getCount() == count);
		return normal;
	}

	/** Enters the code in the invited tab as a player does: the game opens on that tourney. */
	Tourney join(int code) throws Exception {
		TourneyActivity activity = Robolectric.buildActivity(TourneyActivity.class).setup().get();
		TourneyInvitedFragment invited = tab(activity, 3);
		((EditText) invited.getView().findViewById(R.id.private_invitecode_edit)).setText(Integer.toString(code));
		invited.getView().findViewById(R.id.tourney_join_btn).performClick();
		// Joining starts WaitingActivity for result, so the wait is for that start rather than for
		// a dialog.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		assertEquals(WaitingActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
		// Returns the tourney the app made current on joining, not one read back from the server.
		return config.getCurTourney();
	}

	@Test
	public void normalTabListsTheServersTourneys() throws Exception {
		// Starts 10 and 20 minutes ahead keep both tourneys upcoming, with no fee.
		serverTourney(2, System.currentTimeMillis() + 600000, 0);
		serverTourney(2, System.currentTimeMillis() + 1200000, 0);
		normalTab(2);
	}

	@Test
	public void tourneyInfoShownAsTheScreenIsRecreatedIsDroppedWithoutACrash() throws Exception {
		serverTourney(2, System.currentTimeMillis() + 600000, 0);
		ActivityController<TourneyActivity> tourneys = Robolectric.buildActivity(TourneyActivity.class).setup();
		TourneyNormalFragment normal = tab(tourneys.get(), 0);
		waitFor(() -> normal.adapter.getCount() == 1);
		// Clicking row 0 opens its info dialog, which dialog() brings up so the activity is
		// recreated while it is open.
		normal.listView.performItemClick(null, 0, 0);
		dialog();
		tourneys.recreate();
		// Passes when recreation throws nothing and the new activity again has its normal tab.
		assertNotNull(tab(tourneys.get(), 0));
	}

	@Test
	public void createdTourneysInviteCodeJoinsItElsewhere() throws Exception {
		PondManager.initialPonds(app);
		player("ann", 0, 0);
		config.setLogined(true);
		// Spends down to exactly 100000 coins (e.g. 250000 held spends 150000), so the create flow
		// starts from a known balance.
		data.spendMoney(data.getAllScore() - 100000);
		TourneyActivity tourneys = Robolectric.buildActivity(TourneyActivity.class).setup().get();
		((TourneyInvitedFragment) tab(tourneys, 3)).getView().findViewById(R.id.tourney_inv_create_btn).performClick();
		// The create button starts TourneyCreateActivity for result; that same intent builds it
		// here.
		Intent toCreate = shadowOf(tourneys).getNextStartedActivityForResult().intent;
		TourneyCreateActivity create = Robolectric.buildActivity(TourneyCreateActivity.class, toCreate).setup().get();
		create.findViewById(R.id.btn_select_pond).performClick();
		((ListView) dialog().findViewById(R.id.lv_list_content)).performItemClick(null, 0, 0);
		int[] fields = { R.id.edit_name, R.id.edit_length, R.id.edit_prize, R.id.edit_count, R.id.edit_fee };
		// Values pair with fields by index: name, length, prize, count, fee.
		String[] values = { "spring", "30", "10", "1", "0" };
		for (int i = 0; i < fields.length; i++)
			((EditText) create.findViewById(fields[i])).setText(values[i]);
		create.findViewById(R.id.btn_positive).performClick();
		// The second positive press confirms the dialog that follows the form.
		dialog().findViewById(R.id.btn_positive).performClick();
		waitFor(() -> dialog().findViewById(R.id.dialog_message) != null);
		String message = ((TextView) dialog().findViewById(R.id.dialog_message)).getText().toString();
		// Keeps only the digits of the message, so "code 48213" gives 48213; this holds only while
		// the message has no other digits.
		int code = Integer.parseInt(message.replaceAll("\\D", ""));
		dialog().findViewById(R.id.ok_button_dialogmsg).performClick();
		waitFor(create::isFinishing);

		// Switches to a second player, so the join is made by someone other than the creator.
		player("bob", 0, 0);
		Tourney joined = join(code);
		assertEquals("spring", joined.getName());
		assertNotNull(TourneyResultLocalDB.queryById(app, joined.getId(), "bob"));
	}

	@Test
	public void feeIsTakenOnceAndASecondEntryIsNotCharged() throws Exception {
		player("ann", 0, 0);
		// The balance becomes 1000, so the 300 fee should leave 700.
		data.spendMoney(data.getAllScore() - 1000);
		serverTourney(2, System.currentTimeMillis() + 600000, 300);
		TourneyNormalFragment normal = normalTab(1);
		for (int entry = 0; entry < 2; entry++) {
			normal.listView.performItemClick(null, 0, 0);
			dialog().findViewById(R.id.btn_enter_tourney).performClick();
			// Only the first entry shows TourneyBuyTicketDialog. The check at the end of each pass
			// expects 700 both times, so a second charge would show as 400.
			if (entry == 0) {
				waitFor(() -> dialog() instanceof TourneyBuyTicketDialog && dialog().isShowing());
				dialog().findViewById(R.id.btn_buy).performClick();
			}
			waitFor(() -> shadowOf(normal.getActivity()).peekNextStartedActivityForResult() != null);
			// Taking the started activity clears it, so the next pass's peek waits for a new one.
			shadowOf(normal.getActivity()).getNextStartedActivityForResult();
			assertEquals(700, data.getAllScore());
		}
	}

	/** Plays the tourney as that player: a catch of that weight, then the game's upload at the tourney's end. */
	void play(String userId, Tourney t, int weight) throws Exception {
		player(userId, 0, 0);
		config.setCurTourney(t);
		// Binds NotifyService's own binder to its component, so the game's bindService call
		// reaches it.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NotifyService.class),
				Robolectric.buildService(NotifyService.class).get().onBind(null));
		SeeBobberGdxActivity game = Robolectric.buildActivity(SeeBobberGdxActivity.class).setup().get();
		data.refreshFishData(true, 3, weight);
		game.uploadTourneyData();
		// The upload is treated as done once the game activity finishes.
		waitFor(game::isFinishing);
	}

	@Test
	public void uploadedResultsShowInStandingsInScoreOrder() throws Exception {
		PondManager.initialPonds(app);
		// The start one minute ago puts the tourney under way when it is played.
		serverTourney(2, System.currentTimeMillis() - 60000, 0);
		Tourney t = normalTab(1).adapter.getItem(0);
		play("bob", t, 500);
		// ann plays last, so she is the current player when results open and myResult is her
		// place.
		play("ann", t, 900);
		TourneyResultsActivity results = Robolectric.buildActivity(TourneyResultsActivity.class,
				new Intent(app, TourneyResultsActivity.class).putExtra("tourney", t)).setup().get();
		results.findViewById(R.id.btn_reload).performClick();
		waitFor(() -> results.resultAdapter.getCount() == 2);
		// Usernames come back in upper case, and ann's 900 outranks bob's 500.
		assertEquals("ANN", results.resultAdapter.getItem(0).username);
		assertEquals(900, results.resultAdapter.getItem(0).weight);
		assertEquals("BOB", results.resultAdapter.getItem(1).username);
		assertEquals(1, results.myResult.place);
		results.reloadTimer.cancel(); // its own thread, which would reload into later tests
	}

	@Test
	public void theWinnersAwardIsPaidOnceAndASecondClaimAddsNoCoins() throws Exception {
		PondManager.initialPonds(app);
		serverTourney(2, System.currentTimeMillis() - 60000, 0);
		Tourney t = normalTab(1).adapter.getItem(0);
		play("ann", t, 900);
		TourneyResultsActivity results = Robolectric.buildActivity(TourneyResultsActivity.class,
				new Intent(app, TourneyResultsActivity.class).putExtra("tourney", t)).setup().get();
		// The timer is cancelled at once, for the reason given in the standings test.
		results.reloadTimer.cancel();
		int coins = data.getAllScore();
		results.findViewById(R.id.btn_award_info).performClick();
		// The first claim pays the 300 prize to the only player, who is the single awarded place.
		waitFor(() -> data.getAllScore() == coins + 300);
		results.findViewById(R.id.btn_award_info).performClick();
		// The second claim ends in the failure toast; the next check shows it paid nothing more.
		waitFor(() -> results.getString(R.string.tourney_info_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(coins + 300, data.getAllScore());
	}

	@Test
	public void notifyServiceWarnsOfAnEnteredTourneyStartingWithinThreeMinutes() throws Exception {
		player("ann", 0, 0);
		// A type 3 tourney starts 2 minutes ahead, inside the three-minute window; its returned
		// code is what join enters.
		int code = serverTourney(3, System.currentTimeMillis() + 120000, 0);
		player("bob", 0, 0);
		Tourney joined = join(code);
		// The config holding the joined tourney is saved before the service is created.
		config.saveCfg();
		Robolectric.buildService(NotifyService.class).create();
		// Advances the main looper's clock by one refresh interval, so the service's scheduled
		// check runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NotifyUtils.REFRESH_INTERVAL));
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		assertEquals(1, notifications.size());
		assertTrue(shadowOf(notifications.getNotification(1)).getContentText().toString().contains(joined.getName()));
		// The service also changes the stored tourney's state, to 1 here.
		assertEquals(1, TourneyDB.queryById(app, joined.getId()).getState());
	}
}
