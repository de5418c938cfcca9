/*
 * Detail dialog for one gear item in the player's stock, shown as a DialogFragment. onCreateDialog
 * fills in the name, description, owned count and icon, and wires the close, OK and unload buttons
 * to listener classes that receive this fragment. It then sets which buttons and status marks are
 * visible from the owned count, the equipped state and a switch on the gear's category id. Later
 * visibility calls override earlier ones, so the order of these steps decides what is shown. The
 * two listeners set through the setters are stored in fields for those listener classes.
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
import velnelia.fishgame.game.data.fishgear.Hook;
import velnelia.fishgame.game.data.fishgear.Light;
import velnelia.fishgame.game.data.fishgear.Line;
import velnelia.fishgame.game.data.fishgear.Rod;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.ui.base.ViewFinder;

public class GearStockInfoDialog extends DialogFragment {

    DialogInterface.OnClickListener positiveButtonListener;
    DialogInterface.OnClickListener unloadButtonListener;
    /**
     * onCreateDialog reads this without a null check; the setShowsDialog(false) call in onCreate
     * keeps a fragment without gear from reaching onCreateDialog.
     */
    private BaseGear gear;

    /**
     * No-argument constructor, which is the one the framework uses when it recreates the fragment.
     */
    public GearStockInfoDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no gear, so it shows no dialog.
        if (gear == null) setShowsDialog(false);
    }

    public GearStockInfoDialog(BaseGear gear) {
        this.gear = gear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), 2131099655);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(2130903077, null);

        ViewFinder viewFinder = new ViewFinder(view);
        // 取消按钮
        Button cancelBtn = viewFinder.find(2131296380);
        PubUnit.adjustLittleButton(cancelBtn);
        viewFinder.onClick(2131296380, new GearStockInfoCloseListener(this));
        // 确定按钮
        Button okBtn = viewFinder.find(2131296379);
        PubUnit.adjustLittleButton(okBtn);
        viewFinder.onClick(2131296379, new GearStockInfoPositiveListener(this, dialog));
        // 卸下按钮
        Button unloadBtn = viewFinder.find(2131296529);
        PubUnit.adjustLittleButton(unloadBtn);
        viewFinder.onClick(2131296529, new GearStockInfoNegativeListener(this, dialog));

        // 名称
        viewFinder.setText(2131296511, gear.name);
        // 简介
        viewFinder.setText(2131296512, gear.desc);

        GearManager gm = GearManager.getInstance(getActivity());
        int count = gm.getMyGearCount(gear.id);
        // Category id derived from the gear id by GearUtils; it picks the switch branch below.
        int categoryId = GearUtils.getCategoryId(gear.id);
        // 数量/重量
        viewFinder.setText(2131296524, "x " + count);

        // 图标
        ImageView imgGearIcon = viewFinder.find(2131296510);
        GearUIUtils.loadGearToImageView(getActivity(), gear.id, imgGearIcon);

        // 坏损标识
        if (count < 1) {
            // With none owned, the OK button is hidden before any category branch runs; branches
            // may hide it too, but none makes it visible again.
            viewFinder.setVisibility(2131296379, View.GONE);
        }
        // Equipped gear starts with marks 2131296525 and 2131296526 shown and 2131296527 and
        // 2131296528 hidden. Unequipped gear hides only 2131296525 and leaves the other three as
        // the layout has them.
        if (gm.isGearEquipped(gear.id)) {
            viewFinder.setVisibility(2131296525, View.VISIBLE);
            viewFinder.setVisibility(2131296526, View.VISIBLE);
            viewFinder.setVisibility(2131296527, View.GONE);
            viewFinder.setVisibility(2131296528, View.GONE);
        } else {
            viewFinder.setVisibility(2131296525, View.GONE);
        }
        // Each case reworks the same views for one category, and a category not listed keeps the
        // general settings made above.
        switch (categoryId) {
            case 1000:
            // For categories 1000 and 4000, an equipped item loses the OK button.
            case 4000:
                if (gm.isGearEquipped(gear.id)) {
                    viewFinder.setVisibility(2131296379, View.GONE);
                }
                break;
            case 3000:
                // Rod branch: OK gets another label, and if this is the equipped rod with only one
                // owned, OK is hidden.
                viewFinder.setText(2131296379, getString(2131165841));
                Rod rod = gm.getEquippedRod();
                if (rod != null && rod.id == gear.id) {
                    if (count <= 1) {
                        viewFinder.setVisibility(2131296379, View.GONE);
                    }
                }
                // The rod's marks depend on rod identity and isRodBroken rather than the general
                // equipped check. Example: an equipped, broken rod shows 2131296525 and 2131296527
                // and hides 2131296526 and 2131296528. A rod that is not the equipped one only has
                // 2131296525 hidden.
                if (rod != null && rod.id == gear.id) {
                    viewFinder.setVisibility(2131296525, View.VISIBLE);
                    viewFinder.setVisibility(2131296526, gm.isRodBroken() ? View.GONE : View.VISIBLE);
                    viewFinder.setVisibility(2131296527, gm.isRodBroken() ? View.VISIBLE : View.GONE);
                    viewFinder.setVisibility(2131296528, View.GONE);
                } else {
                    viewFinder.setVisibility(2131296525, View.GONE);
                }
                break;
            case 5000:
                // The line branch mirrors the rod branch, using getEquippedLine and isLineBroken.
                viewFinder.setText(2131296379, getString(2131165841));
                Line line = gm.getEquippedLine();
                if (line != null && line.id == gear.id) {
                    if (count <= 1) {
                        viewFinder.setVisibility(2131296379, View.GONE);
                    }
                }
                if (line != null && line.id == gear.id) {
                    viewFinder.setVisibility(2131296525, View.VISIBLE);
                    viewFinder.setVisibility(2131296526, gm.isLineBroken() ? View.GONE : View.VISIBLE);
                    viewFinder.setVisibility(2131296527, gm.isLineBroken() ? View.VISIBLE : View.GONE);
                    viewFinder.setVisibility(2131296528, View.GONE);
                } else {
                    viewFinder.setVisibility(2131296525, View.GONE);
                }
                break;
            case 2000:
                // Hook branch: it has the same relabel and single-owned rule as the rod and line
                // branches.
                viewFinder.setText(2131296379, getString(2131165841));
                Hook hook = gm.getEquippedHook();
                if (hook != null && hook.id == gear.id) {
                    if (count <= 1) {
                        viewFinder.setVisibility(2131296379, View.GONE);
                    }
                }

                // The cast expects getGearById to return a Hook for an id in this category.
                Hook hook2 = (Hook) gm.getGearById(gear.id);
                // Once getGearFishNum reaches hookDullFishNum, 2131296525 and 2131296528 are shown
                // and the other two marks hidden, whether or not the hook is equipped. Example:
                // with hookDullFishNum 50, a count of 50 switches the marks and 49 keeps the
                // earlier ones.
                if (hook2 != null && gm.getGearFishNum(gear.id) >= hook2.hookDullFishNum) {
                    viewFinder.setVisibility(2131296525, View.VISIBLE);
                    viewFinder.setVisibility(2131296526, View.GONE);
                    viewFinder.setVisibility(2131296528, View.VISIBLE);
                    viewFinder.setVisibility(2131296527, View.GONE);
                }
                break;
            case 6000:
                // Category 6000: an equipped item has OK replaced by the unload button.
                if (gm.isGearEquipped(gear.id)) {
                    viewFinder.setVisibility(2131296379, View.GONE);
                    viewFinder.setVisibility(2131296529, View.VISIBLE);
                }
                break;
            case 7000:
                // Light branch: OK is relabelled whenever any light is equipped, and it is
                // replaced by unload only when this light is the equipped one.
                Light light = gm.getEquippedLight();
                if (light != null) {
                    viewFinder.setText(2131296379, getString(2131165841));
                }
                if (light != null && light.id == gear.id) {
                    viewFinder.setVisibility(2131296379, View.GONE);
                    viewFinder.setVisibility(2131296529, View.VISIBLE);
                }
                break;
        }

        dialog.setContentView(view);
        return dialog;
    }

    public void setPositiveButtonListener(DialogInterface.OnClickListener listener) {
        positiveButtonListener = listener;
    }

    public void setUnloadButtonListener(DialogInterface.OnClickListener listener) {
        unloadButtonListener = listener;
    }
}
