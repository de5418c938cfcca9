/*
 * Fullscreen, untitled dialog fragment that lists one pond's details: name, description, price,
 * the player's ticket from TicketManager, province, area, bonus, location and asset image. The
 * pond and the enter listener come through the second constructor and setOnEnterClicked before the
 * dialog is shown, since onCreateDialog reads both. The cancel button closes it through
 * PondInfoCloseListener.
 */
package velnelia.fishgame.ui.pond;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.PondTicket;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.utils.ImageLoaderUtils;

public class PondInfoDialog extends DialogFragment {

	/**
	 * Read only in onCreateDialog, so a listener set after the dialog has been built never reaches
	 * the button.
	 */
	View.OnClickListener enterClickListener;
	
	ViewFinder viewFinder;

	FishPond pond;
	
	public PondInfoDialog() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A copy the system restores has no pond, so it shows no dialog.
		if (pond == null) setShowsDialog(false);
	}
	
	public PondInfoDialog(FishPond pond) {
		this.enterClickListener = null;
		this.pond = pond;
	}
	
	public void setOnEnterClicked(View.OnClickListener enterClickListener) {
		this.enterClickListener = enterClickListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// Title removal is requested before setContentView at the end, as the window requires.
		Dialog dialog = new Dialog(getActivity(), R.style.DialogThemeFullscreen);
		
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		View layout = inflater.inflate(R.layout.dlg_pond_info, null);
		viewFinder = new ViewFinder(layout);
		
		Button enterBtn = (Button) viewFinder.find(R.id.btnEnter);
		PubUnit.adjustLittleButton(enterBtn);
		// A null listener leaves the enter button with no click action.
		enterBtn.setOnClickListener(this.enterClickListener);
		
		PubUnit.adjustLittleButton((Button) viewFinder.find(R.id.btnCancel));
		viewFinder.onClick(R.id.btnCancel, new PondInfoCloseListener(this));
		
		// Without a pond this returns null, and the inflated layout is attached to no dialog.
		if (pond == null) {
			return null;
		}
		
		// 鱼塘名称
		viewFinder.setText(R.id.tvPondName, pond.getName());
		
		// 鱼塘描述
		viewFinder.setText(R.id.tvPondDesc, pond.getDesc());
		
		// 门票价格
		viewFinder.setText(R.id.tvPondPrice, TicketManager.getPriceText(getActivity(), pond));
		
		// 门票
		PondTicket ticket = TicketManager.getTicket(getActivity(), pond);
		viewFinder.setText(R.id.tvPondTicket, TicketManager.getTicketText(getActivity(), ticket));
		
		// 地区
		viewFinder.setText(R.id.tvPondArea, pond.getProvince());
		
		// 面积
		viewFinder.setText(R.id.tvPondSize, pond.getArea());
		
		// 分红
		viewFinder.setText(R.id.tvPondBonus, getBonusText(pond.getBonus()));
		
		// 坐标
		viewFinder.setText(R.id.tvLocation, pond.getLocation());
		
		// 鱼塘图片
		ImageView pondImage = (ImageView) viewFinder.find(R.id.ivPond);
		
		ImageLoaderUtils.displayImage(FishPond.getPondAssetsImagePath(pond), pondImage);
		
		dialog.setContentView(layout);
		
		return dialog;
	}
	
	/**
	 * Bonus 0 maps to txt_pond_bonus_some; every other value, negatives included, maps to
	 * txt_pond_bonus_full.
	 */
	private String getBonusText(int bonus) {
		
		String bonusText = "";
		
		switch (bonus) {
			case 0:
				bonusText = getString(R.string.txt_pond_bonus_some);
				break;
			default:
				bonusText = getString(R.string.txt_pond_bonus_full);
				break;
		}
		return bonusText;
	}
}
