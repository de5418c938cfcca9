/*
 * Shows the player's gear in three linked lists: categories with owned counts, the owned gear of
 * the selected category, and the gear currently equipped in each slot. Intent extras choose the
 * starting category and whether equipping a matching piece should close the screen. Clicks go to
 * listener classes that call back into showGearInfo, equipGear and selectCategory, and these
 * refresh the lists through GearManager. selectedCategory must be set by selectCategory before
 * loadMyGears runs, and onCreate does this before any result can arrive.
 */
package velnelia.fishgame.ui.gear;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.GameConsts;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.data.fishgear.GearCategory;
import velnelia.fishgame.game.data.fishgear.GearEquipped;
import velnelia.fishgame.game.data.fishgear.MyGearItem;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.utils.ImageLoaderUtils;

public class MyGearActivity extends BaseActivity {

    private ListView categoryList;
    private ListView gearList;
    private HorizontalListView equippedList;

    private GearCategoryAdapter categoryAdapter;
    MyGearActivity$MyGearAdapter myGearAdapter;
    MyGearActivity$GearEquippedAdapter equippedAdapter;

    GearCategory selectedCategory;

    /**
     * Replaced in onCreate by the category extra, which defaults to 0 when it is absent.
     */
    private int category = -1;
    /**
     * When true, equipping gear from the requested category finishes the activity.
     */
    boolean changeBroken = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gear);

        changeBroken = getIntent().getBooleanExtra("change_broken", false);
        category = getIntent().getIntExtra("category", 0);

        ImageLoaderUtils.clearAllCache();

        ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
        PubUnit.adjustButtonBack(btnBack);
        btnBack.setOnClickListener(new MyGearCloseListener(this));

        Button shopButton = (Button) viewFinder.find(R.id.btn_to_shop);
        PubUnit.adjustLittleButton(shopButton);

        viewFinder.onClick(R.id.btn_to_shop, new MyGearToShopListener(this));

        categoryAdapter = new GearCategoryAdapter(this);
        myGearAdapter = new MyGearActivity$MyGearAdapter(this, this);
        equippedAdapter = new MyGearActivity$GearEquippedAdapter(this, this);

        categoryList = (ListView) viewFinder.find(R.id.lv_category);
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setItems(getGearCategories());
        categoryList.setOnItemClickListener(new MyGearItemClickListener(this));

        gearList = (ListView) viewFinder.find(R.id.lv_gear);
        gearList.setAdapter(myGearAdapter);
        gearList.setOnItemClickListener(new MyGearItemSelectListener(this));

        equippedList = (HorizontalListView) viewFinder.find(R.id.lv_gear_equipped);
        equippedList.setAdapter(equippedAdapter);
        equippedList.setOnItemClickListener(new MyGearEquippedClickListener(this));
        refreshEquipped();

        // Maps the requested category id to its list index. Ids of 0 or below, and ids not found
        // in gearCategories, fall back to the first entry. For example, if the extra equals
        // gearCategories[2], row 2 is checked.
        int sel = 0;
        if (category > 0) {
            for (int i = 0; i < GameConsts.gearCategories.length; i++) {
                if (category == GameConsts.gearCategories[i]) {
                    sel = i;
                    break;
                }
            }
        }
        // Checks the row visually and then loads its gear, since setItemChecked alone does not
        // fire the item click listener.
        categoryList.setItemChecked(sel, true);
        selectCategory(sel);
    }

    final void showGearInfo(int gearId) {
        GearManager gearManager = GearManager.getInstance(this);
        BaseGear gear = gearManager.getGearById(gearId);
        GearStockInfoDialog dialog = new GearStockInfoDialog(gear);
        dialog.setPositiveButtonListener(new MyGearUseConfirmListener(this, gearId));
        dialog.setUnloadButtonListener(new MyGearUnloadListener(this, gearId));
        // Skipped when the activity is finishing, so no dialog is attached to a closing screen.
        if (!isFinishing()) {
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    final void equipGear(int type, int gearId) {
        GearManager gearManager = GearManager.getInstance(this);
        int result;
        // Category 6000 goes through equipLure, which takes no slot type; every other type uses
        // equipGear with the type as the slot.
        if (type == 6000) {
            result = gearManager.equipLure(gearId);
        } else {
            result = gearManager.equipGear(type, gearId);
        }
        Log.i("MyGearActivity", String.format("equipGear(): result: %d", result));

        // Only -4 and 0 give feedback; any other result code is logged above and otherwise
        // ignored.
        switch (result) {
            case -4:
                showToast(R.string.notice_gear_equip_fail);
                break;
            case 0:
                showToast(R.string.notice_gear_equip_success);
                refreshEquipped();
                // The game feeds a lure handed back in the result.
                if (type == 6000) {
                    setResult(RESULT_OK, new Intent().putExtra("subGoodsId", gearId).putExtra("subGoodsNum", 1));
                }

                // Closes only when the screen was opened with change_broken and the equipped
                // gear's category matches the requested one, for example when it was opened for
                // category 5000 and a gear in 5000 is equipped.
                if (changeBroken && GearUtils.getCategoryId(gearId) == this.category) {
                    finish();
                }

                break;
        }
    }

    public List<GearCategory> getGearCategories() {
        List<GearCategory> list = new ArrayList<GearCategory>();
        // One entry per id in gearCategories, in that order, so list positions match the index
        // search in onCreate.
        for (int i = 0; i < GameConsts.gearCategories.length; i++) {
            int categoryId = GameConsts.gearCategories[i];
            int icon = GearManager.getCategoryIcon(categoryId);
            int count = GearManager.getInstance(this).countMyGearByCategory(categoryId);
            list.add(new GearCategory(categoryId, icon, count));
        }

        return list;
    }

    public List<GearEquipped> getGearEquippedList() {
        List<GearEquipped> list = new ArrayList<GearEquipped>();
        GearManager gearManager = GearManager.getInstance(this);
        for (int i = 0; i < GameConsts.gearSlots.length; i++) {
            int type = GameConsts.gearSlots[i];
            int gearId = gearManager.getGearEquipped(type);
            // Slots reporting -1 have nothing equipped and are left out, so the strip can hold
            // fewer entries than gearSlots.
            if (gearId != -1) {
                list.add(new GearEquipped(type, gearId));
            }
        }

        return list;
    }

    final void selectCategory(int position) {
        // Must run before loadMyGears, which reads selectedCategory.
        selectedCategory = categoryAdapter.getItem(position);
        categoryList.smoothScrollToPosition(position);
        loadMyGears();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads both lists on every returned result, whatever the request or result code.
        loadMyGears();
        refreshEquipped();
        super.onActivityResult(requestCode, resultCode, data);
    }

    final void refreshEquipped() {
        equippedAdapter.setItems(getGearEquippedList());
    }

    final void loadMyGears() {
        GearManager gearManager = GearManager.getInstance(this);
        List<MyGearItem> gears = gearManager.getMyGearsByCategory(selectedCategory.categoryId);
        myGearAdapter.setItems(gears);
    }

}
