/*
 * Gear shop screen where a category list drives a sale list. onCreate builds category rows from
 * GameConsts.gearCategories and picks the starting row from the category intent extra.
 * selectCategory then stores the chosen GearCategory and reloads the sale list from GearManager
 * for its categoryId. refreshScore writes DataManager's total score to the score view; it runs in
 * onCreate and again whenever a started activity returns. Item clicks and button presses go to
 * separate listener classes that receive this activity.
 */
package velnelia.fishgame.ui.gear;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.game.GameConsts;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.data.fishgear.GearCategory;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.PaymentManager;
import velnelia.fishgame.ui.base.BaseActivity;

public class GearShopActivity extends BaseActivity {
    private GearCategoryAdapter categoryAdapter;
    private ListView categoryList;
    private ListView saleList;
    GearShopActivity$GearSaleAdapter saleAdapter;
    // 选择的装备分类
    GearCategory selectedCategory;
    /**
     * Category id from the intent extra; -1 when the extra is absent, which keeps the first row
     * selected.
     */
    int category = -1;
    /**
     * Read from the change_broken extra with false as the default; none of this class's own
     * methods use it.
     */
    boolean changeBroken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903042);

        // 返回按钮
        ImageButton buttonBack = (ImageButton) findViewById(2131296262);
        PubUnit.adjustButtonBack(buttonBack);
        buttonBack.setOnClickListener(new GearShopCloseListener(this));

        Button button = viewFinder.find(2131296282);
        PubUnit.adjustLittleButton(button);
        // 支付按钮
        button = viewFinder.find(2131296280);
        PubUnit.adjustLittleButton(button);

        viewFinder.onClick(2131296282, new GearShopToMyGearListener(this));
        // When payment is off the button keeps its space (INVISIBLE, not GONE), and its click
        // listener is attached either way.
        if (PaymentManager.getInstance(this).isPaymentEnabled()) {
            viewFinder.setVisibility(2131296280, View.VISIBLE);
        } else {
            viewFinder.setVisibility(2131296280, View.INVISIBLE);
        }
        viewFinder.onClick(2131296280, new GearShopPaymentListener(this));

        // 装备分类列表
        categoryAdapter = new GearCategoryAdapter(this);
        categoryList = viewFinder.find(2131296283);
        categoryList.setAdapter(categoryAdapter);
        // The category rows must be set before selectCategory, which reads the adapter's item at
        // the chosen index.
        categoryAdapter.setItems(getGearCategories());
        categoryList.setOnItemClickListener(new GearShopItemClickListener(this));
        // 装备列表
        saleAdapter = new GearShopActivity$GearSaleAdapter(this, this);
        saleList = viewFinder.find(2131296284);
        saleList.setAdapter(saleAdapter);
        saleList.setOnItemClickListener(new GearShopItemBuyListener(this));

        // 是否更换损坏
        changeBroken = getIntent().getBooleanExtra("change_broken", false);
        // 商店类型
        category = getIntent().getIntExtra("category", -1);
        // Linear search maps the category id to its row index. An id of 0 or less, or one not in
        // the array, leaves index 0. Example: if gearCategories were {1000, 2000, 3000} and the
        // extra were 3000, idx would become 2.
        int idx = 0;
        if (category > 0) {
            for (int cat = 0; cat < GameConsts.gearCategories.length; cat++) {
                if (category == GameConsts.gearCategories[cat]) {
                    idx = cat;
                    break;
                }
            }
        }
        // Marking a row checked does not fire the item click listener, so selectCategory is called
        // directly to load the sale list.
        categoryList.setItemChecked(idx, true);
        selectCategory(idx);
        refreshScore();
    }

    final void refreshScore() {
        viewFinder.setText(2131296279, Integer.toString(DataManager.getInstance(this).getAllScore()));
    }

    public List<GearCategory> getGearCategories() {
        List<GearCategory> list = new ArrayList<>();
        for (int i = 0; i < GameConsts.gearCategories.length; i++) {
            int categoryId = GameConsts.gearCategories[i];
            int iconId = GearManager.getCategoryIcon(categoryId);
            // Counts are taken when the list is built, and this class builds it only in onCreate.
            int count = GearManager.getInstance(this).countByCategory(categoryId);
            list.add(new GearCategory(categoryId, iconId, count));
        }
        return list;
    }


    void selectCategory(int index) {
        selectedCategory = categoryAdapter.getItem(index);
        categoryList.smoothScrollToPosition(index);
        refreshSaleList();
    }

    /**
     * Needs selectedCategory to be set; selectCategory first sets it during onCreate.
     */
    final void refreshSaleList() {
        GearManager gm = GearManager.getInstance(this);
        List<? extends BaseGear> gears = gm.getGearByCategory(selectedCategory.categoryId);
        saleAdapter.setItems(gears);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The score is refreshed on every result, whatever the request or result code, before the
        // superclass call.
        refreshScore();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
