/*
 * Checks that the pond players dialog lists both the local player and one the server already has
 * in the pond. The test starts StandInServer, posts an enter-pond report for a second player, then
 * starts the game on the same pond and waits until the server's private inPond map holds two
 * entries. A tap on the player count opens PondPlayersDialog, whose adapter is polled until both
 * names arrive. waitFor uses GameScreenTest's frame stepping, so main-looper work keeps running
 * while it polls. stopServer ends the server after each test.
 */
package velnelia.fishgame.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import velnelia.fishgame.R;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdReportEnterPond;
import velnelia.fishgame.network.data.PondUserData;
import velnelia.fishgame.network.request.EnterPondData;
import velnelia.fishgame.ui.pond.PondPlayersDialog;

@RunWith(RobolectricTestRunner.class)
public class PondPlayersTest {
	StandInServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 10 ms, 4 s of clock; if the condition still fails then, the final
		// assertion fails.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			GameScreenTest.frames(10);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void playersDialogListsThePlayersTheServerHasInThePond() throws Exception {
		server = StandInServer.start(0);
		// nameSpace is static, so the game started below sends its requests to this server too.
		NetworkManager.nameSpace = server.url();
		EnterPondData other = new EnterPondData();
		other.userId = "other";
		other.nickname = "Other";
		other.pondId = 10002;
		other.state = 1;
		CmdReportEnterPond.post(RuntimeEnvironment.getApplication(), other);
		GameScreen screen = GameScreenTest.startGame(10002);
		Field inPond = StandInServer.class.getDeclaredField("inPond");
		inPond.setAccessible(true);
		waitFor(() -> {
			try {
				// Two entries mean the second player and the local one have both entered.
				return ((Map<?, ?>) inPond.get(server)).size() == 2;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});

		// (40, 12) is a point in the playerNum actor's local coordinates; a tap there opens the
		// dialog checked below.
		Vector2 p = screen.stage.stageToScreenCoordinates(screen.playerNum.localToStageCoordinates(new Vector2(40, 12)));
		Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof PondPlayersDialog);
		ListAdapter players = ((ListView) dialog.findViewById(R.id.list_view)).getAdapter();
		// The adapter can still be empty when the dialog first shows, so its count is polled.
		waitFor(() -> players.getCount() == 2);
		// Compared as a set because the test fixes no order for the rows.
		HashSet<String> names = new HashSet<>();
		for (int i = 0; i < 2; i++) {
			names.add(((PondUserData) players.getItem(i)).username);
		}
		assertEquals(new HashSet<>(Arrays.asList("Other", screen.configManager().getUserName())), names);
	}
}
