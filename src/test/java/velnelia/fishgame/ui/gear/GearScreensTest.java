/*
 * Robolectric tests for buying gear in the shop and equipping it in my gear. They use no server:
 * each test resets the gear, data, config and database singletons and works on them directly.
 * buyRod drives the shop as a player would. setCoins fixes the balance before a purchase. The
 * asserts then read coins and owned counts from DataManager and GearManager.
 */
package velnelia.fishgame.ui.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import velnelia.fishgame.R;
import velnelia.fishgame.db.DBHelper;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.StandInServerTest;

@RunWith(RobolectricTestRunner.class)
public class GearScreensTest {
	Application app = RuntimeEnvironment.getApplication();
	GearManager gears;
	DataManager data;

	/** The managers are singletons: each test starts them afresh on its own application. */
	@Before
	public void freshManagers() throws Exception {
		// Clearing the static instances makes getInstance build new managers for this test.
		// Without it, coins, owned gear and the equipped rod would carry over from an earlier
		// test.
		StandInServerTest.freshManagers(DBHelper.class, ConfigManager.class, GearManager.class, DataManager.class);
		gears = GearManager.getInstance(app);
		data = DataManager.getInstance(app);
	}

	/** Opens the shop as the menu does, shows the rods and taps the first one not equipped. */
	BaseGear buyRod(GearShopActivity shop) {
		ListView categories = shop.findViewById(R.id.lv_category);
		// Category position 2 is the rod list, as buyRod's purpose and the 3000-range id check in
		// the first test expect.
		categories.performItemClick(null, 2, 0);
		ListView sale = shop.findViewById(R.id.lv_gear);
		// Skips the rod already equipped, so the purchase is always a rod the player does not hold
		// as equipped: if item 0 is equipped, item 1 is bought.
		int pos = ((BaseGear) sale.getAdapter().getItem(0)).id == gears.getEquippedRod().id ? 1 : 0;
		BaseGear rod = (BaseGear) sale.getAdapter().getItem(pos);
		sale.performItemClick(null, pos, 0);
		// The purchase dialog is shown through the main looper, so it must be idled before the
		// latest dialog exists.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		return rod;
	}

	void setCoins(int coins) {
		// Spends the difference between the current balance and the wanted one; for example, a
		// balance of 300 with a target of 0 spends 300.
		data.spendMoney(data.getAllScore() - coins);
	}

	@Test
	public void buyingARodTakesItsPriceAndAddsItToMyGear() {
		GearShopActivity shop = Robolectric.setupActivity(GearShopActivity.class);
		setCoins(100000);
		BaseGear rod = buyRod(shop);
		// Integer division drops the last three digits, so for example 3012 becomes 3000, which
		// places the bought item among the rods.
		assertEquals(3000, rod.id / 1000 * 1000);
		assertEquals(100000 - rod.price, data.getAllScore());
		assertEquals(1, gears.getMyGearCount(rod.id));
	}

	@Test
	public void buyingWithoutEnoughCoinsIsRefused() {
		GearShopActivity shop = Robolectric.setupActivity(GearShopActivity.class);
		setCoins(0);
		BaseGear rod = buyRod(shop);
		// Lets the refusal toast posted after the confirm click be shown before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, data.getAllScore());
		assertEquals(0, gears.getMyGearCount(rod.id));
		assertEquals(shop.getString(R.string.toast_no_enough_coin), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rodEquippedInMyGearIsTheRodTheGameReads() {
		GearShopActivity shop = Robolectric.setupActivity(GearShopActivity.class);
		setCoins(100000);
		BaseGear rod = buyRod(shop);
		// Buying does not equip the rod; it must still be chosen in my gear.
		assertNotEquals(rod.id, gears.getEquippedRod().id);
		shop.findViewById(R.id.btn_my_gear).performClick();
		// My gear is opened with the intent the shop's button started, so it receives whatever
		// extras the shop passes.
		Intent toMyGear = shadowOf(shop).getNextStartedActivity();
		MyGearActivity myGear = Robolectric.buildActivity(MyGearActivity.class, toMyGear).setup().get();
		ListView owned = myGear.findViewById(R.id.lv_gear);
		for (int i = 0; i < owned.getAdapter().getCount(); i++) {
			// Finds the bought rod's row by id, since its position in the owned list is not fixed.
			if (myGear.myGearAdapter.getItem(i).id == rod.id) {
				owned.performItemClick(null, i, 0);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertEquals(rod.id, GearManager.getInstance(app).getEquippedRod().id);
	}

	@Test
	public void gearInfoShownAsTheScreenIsRecreatedIsDroppedWithoutACrash() {
		ActivityController<MyGearActivity> myGear = Robolectric.buildActivity(MyGearActivity.class).setup();
		((ListView) myGear.get().findViewById(R.id.lv_gear)).performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// Recreating the activity restores the info fragment, but without its dialog; the test
		// expects no crash and a null dialog.
		myGear.recreate();
		assertNull(((GearStockInfoDialog) myGear.get().getSupportFragmentManager().findFragmentByTag("")).getDialog());
	}
}
