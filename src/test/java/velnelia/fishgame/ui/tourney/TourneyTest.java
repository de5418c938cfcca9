package velnelia.fishgame.ui.tourney;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdCreateTourney;

@RunWith(RobolectricTestRunner.class)
public class TourneyTest {

	StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		NetworkManager.nameSpace = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.call());
	}

	static void serverTourney(long startTime) throws Exception {
		Tourney t = new Tourney();
		t.type = 2;
		t.name = "t" + startTime;
		t.duration = 30;
		t.startTime = startTime;
		final int[] code = { -1 };
		CmdCreateTourney.post(RuntimeEnvironment.getApplication(), t, (c, body) -> code[0] = c);
		await(() -> code[0] == 0);
	}

	@Test
	public void normalTabListsTheServersTourneys() throws Exception {
		serverTourney(System.currentTimeMillis() + 600000);
		serverTourney(System.currentTimeMillis() + 1200000);
		TourneyActivity activity = Robolectric.buildActivity(TourneyActivity.class).setup().get();
		TourneyNormalFragment normal = (TourneyNormalFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		await(() -> normal.adapter.getCount() == 2);
	}
}
