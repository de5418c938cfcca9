/*
 * Purchase dialog for one gear item, shown as a DialogFragment. onCreateDialog builds a title-less
 * dialog and fills in the name, description, price, the quantity the player already owns and the
 * icon. It also sets a starting quantity in a SwNumEdit. Cancel and OK clicks go to
 * DismissClickListener and GearPurchaseOkListener, and quantity changes go to
 * GearQuantityChangeListener; getQuantity and the public mPositiveButtonListener are available to
 * them.
 */
package velnelia.fishgame.ui.gear;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.SwNumEdit;
import velnelia.fishgame.ui.base.ViewFinder;

public class GearPurchaseDialog extends DialogFragment {

    BaseGear gear;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    /**
     * Assigned in onCreateDialog, so getQuantity can only be used after the dialog has been
     * created.
     */
    private SwNumEdit numEdit;
    ViewFinder viewFinder;

    /**
     * gear must be non-null, because onCreateDialog reads its name, desc, price and id without a
     * check.
     */
    public GearPurchaseDialog(BaseGear gear) {
        this.gear = gear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), 2131099655);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(2130903075, null);

        viewFinder = new ViewFinder(view);
        // 取消按钮
        Button cancelBtn = viewFinder.find(2131296380);
        PubUnit.adjustLittleButton(cancelBtn);
        viewFinder.onClick(2131296380, new DismissClickListener(this));

        // 确定按钮
        Button okBtn = viewFinder.find(2131296379);
        PubUnit.adjustLittleButton(okBtn);
        viewFinder.onClick(2131296379, new GearPurchaseOkListener(this, dialog));
        // 名称
        viewFinder.setText(2131296511, gear.name);
        // 简介
        viewFinder.setText(2131296512, gear.desc);
        // 价格
        viewFinder.setText(2131296516, Integer.toString(gear.price));

        // 数量/重量
        numEdit = viewFinder.find(2131296519);
        numEdit.setOnValueChangedListener(new GearQuantityChangeListener(this));
        // Gear whose id maps to category 1000 starts at 10, and every other category starts at 1.
        if (GearUtils.getCategoryId(gear.id) == 1000) {
            numEdit.setNum(10);
        } else {
            numEdit.setNum(1);
        }

        // 持有数量
        int userNum = GearManager.getInstance(getActivity()).getMyGearCount(gear.id);
        viewFinder.setText(2131296515, Integer.toString(userNum));
        // The owned-count section is hidden when the player holds none: userNum 0 gives GONE,
        // while 3 shows the text 3.
        viewFinder.setVisibility(2131296513, userNum > 0 ? View.VISIBLE : View.GONE);

        // 图标
        ImageView imgGearIcon = viewFinder.find(2131296510);
        GearUIUtils.loadGearToImageView(getActivity(), gear.id, imgGearIcon);

        dialog.setContentView(view);
        return dialog;
    }

    public void setPositiveButtonListener(DialogInterface.OnClickListener listener) {
        mPositiveButtonListener = listener;
    }

    /**
     * 返回购买数量
     *
     * @return 购买数量
     */
    public int getQuantity() {
        // Returns the editor's current value, including any change the player made after the
        // starting quantity was set.
        return numEdit.getNum();
    }
}
