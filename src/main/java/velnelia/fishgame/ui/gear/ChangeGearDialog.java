/*
 * Modal dialog that lists the player's owned gear of one category. createDialog builds it: it sets
 * category first and sizes the window to 90% by 80% of the visible display frame. It then wires
 * list item clicks and two buttons to listener classes and finally calls refreshData, which asks
 * GearManager for the owned items in category and hands them to the adapter. The change-gear and
 * negative-button listeners are only stored in fields; nothing in this class calls them.
 */
package velnelia.fishgame.ui.gear;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.game.data.fishgear.MyGearItem;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.ViewFinder;

public class ChangeGearDialog extends Dialog {
    public static final String TAG = "ChangeGearDialog";

    /**
     * Category id passed to GearManager.getMyGearsByCategory; createDialog sets it before the
     * first refreshData.
     */
    int category;
    ListView gearList;
    ChangeGearDialog$MyGearAdapter adapter;
    ChangeGearDialog$OnChangeGearClickListener onChangeGearClickListener;
    DialogInterface.OnClickListener negativeButtonListener;

    public ChangeGearDialog(Context context, int theme) {
        super(context, theme);
        // The adapter exists from construction, so createDialog can attach it to the list before
        // any data is loaded.
        adapter = new ChangeGearDialog$MyGearAdapter(this, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static ChangeGearDialog createDialog(Context context, int category) {
        ChangeGearDialog dialog = new ChangeGearDialog(context, 2131099655);
        dialog.category = category;
        // requestFeature must run before setContentView, which is why it comes ahead of inflating
        // and setting the layout.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        Rect rect = new Rect();
        Window window = dialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(2130903073, null);
        // Example: a 1080 by 1920 frame gives a 972 by 1536 window, and the same figures become
        // the content view's minimum size.
        window.setLayout((int) (rect.width() * 0.9f), (int) (rect.height() * 0.8f));
        view.setMinimumWidth((int) (rect.width() * 0.9f));
        view.setMinimumHeight((int) (rect.height() * 0.8f));

        ViewFinder viewFinder = new ViewFinder(view);

        dialog.gearList = viewFinder.find(2131296391);
        dialog.gearList.setAdapter(dialog.adapter);
        dialog.gearList.setOnItemClickListener(new ChangeGearItemClickListener(dialog));

        // 设置按钮
        Button button = viewFinder.find(2131296347);
        PubUnit.adjustLittleButton(button);
        viewFinder.onClick(2131296347, new ChangeGearCancelListener(dialog));

        button = viewFinder.find(2131296381);
        PubUnit.adjustLittleButton(button);
        viewFinder.onClick(2131296381, new ChangeGearRefreshListener(dialog));

        dialog.setContentView(view);
        // Loads the list once on creation; refreshData can be called again to reload it.
        dialog.refreshData();
        return dialog;
    }

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
        negativeButtonListener = listener;
    }

    public void refreshData() {
        GearManager gm = GearManager.getInstance(getContext());
        // Each call replaces the adapter's items with a fresh list for the current category.
        List<MyGearItem> gears = gm.getMyGearsByCategory(category);
        adapter.setItems(gears);
    }

    public void setOnChangeGearClickListener(ChangeGearDialog$OnChangeGearClickListener listener) {
        onChangeGearClickListener = listener;
    }

}
