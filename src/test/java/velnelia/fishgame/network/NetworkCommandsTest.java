/*
 * Runs the catch report, restore and ranking commands synchronously against the server that
 * StandInServerTest provides. player sets up the local player with a count and weight, and the
 * results are read back from DataManager and SortManager. Restore results come through a callback
 * code.
 */
package velnelia.fishgame.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velnelia.fishgame.data.SortResultBO;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.manager.UserManager;
import velnelia.fishgame.network.command.CmdReportFishGain;
import velnelia.fishgame.network.command.CmdRestoreFishGain;
import velnelia.fishgame.ui.StandInServerTest;

/** The commands against the stand-in game server on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCommandsTest extends StandInServerTest {

	@Test
	public void reportedCatchIsRestored() {
		player("ann", 1, 1200);
		// One more fish on top of the player's one, so the restored count is expected to be 2.
		data.refreshFishData(true, 5, 800);
		long weight = data.getWeightNum();
		// clone() keeps the counts as they were at report time for the final comparison.
		int[] fish = data.getAllFish().clone();
		CmdReportFishGain.postSync(app);
		data.doLogout();
		// -2 shows the callback never ran; restore is expected to set 0 here and -1 for a
		// plain-page reply.
		int[] code = { -2 };
		CmdRestoreFishGain.postSync(app, c -> code[0] = c);
		assertEquals(0, code[0]);
		assertEquals(2, data.getFishNum());
		assertEquals(weight, data.getWeightNum());
		assertArrayEquals(fish, data.getAllFish());
	}

	/** A reply that is a plain page, not the server's coded text, reaches the caller as a failure. */
	@Test
	public void plainPageReplyReportsFailure() {
		player("ann", 1, 1200);
		NetworkManager.nameSpace = server.url() + "Seebobbserver/servlet/alipay?";
		int[] code = { -2 };
		CmdRestoreFishGain.postSync(app, c -> code[0] = c);
		assertEquals(-1, code[0]);
	}

	@Test
	public void rankListsPlayersByReportedWeight() throws Exception {
		for (String[] p : new String[][] { { "bob", "900" }, { "cat", "3000" }, { "dan", "1500" } }) {
			player(p[0], 1, Integer.parseInt(p[1]));
			CmdReportFishGain.postSync(app);
		}
		SortResultBO sort = SortManager.getInstance(app).getAllSort();
		// Names come back upper case, heaviest first: 3000, then 1500, then 900.
		assertEquals("CAT", sort.getSortByWeight()[0].getName());
		assertEquals("DAN", sort.getSortByWeight()[1].getName());
		assertEquals("BOB", sort.getSortByWeight()[2].getName());
		assertEquals(3000, sort.getSortByWeight()[0].getFishWeight());
	}

	@Test
	public void unknownPlayerRestoreFailsAndClearsLocalCatch() {
		player("eve", 1, 700);
		// No catch was ever reported for this player, so the restore finds nothing and the local
		// count drops to 0.
		UserManager.restoreUserData(app);
		assertEquals(0, data.getFishNum());
	}
}
