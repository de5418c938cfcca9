/*
 * Builds a title-less dialog that lists the ponds in FishPondDB whose pond_type is 9, plus a
 * cancel button. createDialog does all of the setup in order: the query, the adapter, the
 * row-click and cancel listeners, then setContentView. Both listeners receive the dialog itself,
 * so a PondSelector or negative listener set after createDialog returns can still be reached
 * through it.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.ui.pond.SelectPondDialog.PondSelector;

/**
 * 赛事钓场选择对话框
 * 
 */
public class TourneyPondSelectDialog extends Dialog {
	/**
	 * Callback for the chosen pond; null until setOnPondSelected is called.
	 */
	PondSelector pondSelector;
	DialogInterface.OnClickListener negativeButtonClickListener;

	public TourneyPondSelectDialog(Context context, int theme) {
		super(context, theme);
	}

	public DialogInterface.OnClickListener getNegativeButtonClickListener() {
		return negativeButtonClickListener;
	}

	public void setNegativeButtonClickListener(
			DialogInterface.OnClickListener clickListener) {
		this.negativeButtonClickListener = clickListener;
	}

	public PondSelector getOnPondSelected() {
		return pondSelector;
	}

	public void setOnPondSelected(PondSelector pondSelector) {
		this.pondSelector = pondSelector;
	}

	public static TourneyPondSelectDialog createDialog(Context context) {
		TourneyPondSelectDialog dialog = new TourneyPondSelectDialog(context,
				R.style.Dialog);
		Window window = dialog.getWindow();
		// Called before setContentView, as Android requires for window features.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				R.layout.dialog_tourney_pond_select, null);
		ViewFinder viewFinder = new ViewFinder(view);
		
		// 准备数据
		Log.i("TourneyPondSelectDialog", "Create PondPagerAdapter");
		// The pond_type = ? placeholder is bound to the value as a string, and the two trailing
		// arguments pass null.
		List<FishPond> fishPonds = FishPondDB.queryAll(context, 
				"pond_type = ?", 
				new String[] { Integer.toString(9) }, 
				null, null);
		// 钓场list
		TourneyPondSelectDialog$TourneyPondListAdapter pondListAdapter = new TourneyPondSelectDialog$TourneyPondListAdapter(context);
		// The pond list is read synchronously on the calling thread before the adapter is attached
		// to the list.
		pondListAdapter.setItems(fishPonds);

		ListView lvPond = (ListView) viewFinder.find(R.id.lv_list_content);
		lvPond.setAdapter(pondListAdapter);
		lvPond.setOnItemClickListener(new PondSelectItemClickListener(dialog));
		
		Button cancelButton = (Button) viewFinder.find(R.id.btn_cancel);
		PubUnit.adjustLittleButton(cancelButton);
		cancelButton
				.setOnClickListener(new PondSelectCancelClickListener(dialog));

		dialog.setContentView(view);
		return dialog;
	}
}
