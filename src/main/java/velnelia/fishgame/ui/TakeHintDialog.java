/*
 * Builds a statistics and hint dialog for the current fishing session from the gear, stage and
 * data manager counts. createDialog reads the counts once, fills the text views and computes the
 * hit rate. It then attaches cancel and hint button handlers that receive the dialog itself. The
 * two listener fields are filled only through the setters, after createDialog has returned.
 */
package velnelia.fishgame.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.text.DecimalFormat;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.manager.StageManager;
import velnelia.fishgame.ui.base.ViewFinder;

public class TakeHintDialog extends Dialog {
	DialogInterface.OnClickListener okClickListener;
	DialogInterface.OnClickListener hintClickListener;

	public TakeHintDialog(Context context, int theme) {
		super(context, theme);
	}

	public static TakeHintDialog createDialog(Context c) {
		TakeHintDialog d = new TakeHintDialog(c, R.style.MyDialog);
		// requestFeature must run before setContentView. That is why the title is removed first
		// and the content view is set last.
		d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		d.setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View l = inflater.inflate(R.layout.take_hint_dialog, null);

		ViewFinder vf = new ViewFinder(l);

		GearManager gearManager = GearManager.getInstance(c);
		StageManager stageManager = StageManager.getInstance(c);
		DataManager dataManager = DataManager.getInstance(c);

		int baitColor = gearManager.getAllBait();
		int leftTimes = stageManager.getCurTakeTime();
		int suggestType = stageManager.getCurFishFit();

		int takeAll = dataManager.getCurTakeNum();
		int allFishs = dataManager.getCurFishNum();
		int allMarked = dataManager.getCurWeightNum();
		int baitFishs = dataManager.getCurTakeOkNum();

		// The reminder depends on casts left: 2 and 1 pick a cast reminder, and 0 picks a fish
		// suggestion by fit type. Any other value leaves the layout's own text.
		if (leftTimes == 2) {
			vf.setText(R.id.m_remian, R.string.reminder_first_cast);
		} else if (leftTimes == 1) {
			vf.setText(R.id.m_remian, R.string.reminder_second_cast);
		} else if (leftTimes == 0) {
			// By resource name, fit types map as 0 big, 1 small, 2 medium, 3 beauty fish, 4
			// crucian and 5 large crucian. Any other type sets no text.
			if (suggestType == 1) {
				vf.setText(R.id.m_remian, R.string.suggester_small);
			} else if (suggestType == 2) {
				vf.setText(R.id.m_remian, R.string.suggester_midium);
			} else if (suggestType == 0) {
				vf.setText(R.id.m_remian, R.string.suggester_big);
			} else if (suggestType == 3) {
				vf.setText(R.id.m_remian, R.string.suggester_beautyfish);
			} else if (suggestType == 4) {
				vf.setText(R.id.m_remian, R.string.suggester_crucian);
			} else if (suggestType == 5) {
				vf.setText(R.id.m_remian, R.string.suggester_crucian_large);
			}
		}

		vf.setText(R.id.m_allfish, Integer.toString(allFishs));
		vf.setText(R.id.m_allcast, Integer.toString(takeAll));
		vf.setText(R.id.m_allmarked, Integer.toString(allMarked));

		vf.setText(R.id.m_allcolors, Integer.toString(baitColor));

		// The guard avoids dividing by zero casts. With no casts the rate is shown as 0.00%.
		if (takeAll > 0) {
			DecimalFormat df = new DecimalFormat("0.00%");
			// Float division followed by percent formatting, so 3 successful casts out of 8 gives
			// 0.375, shown as 37.50%.
			float hitrate = (float) baitFishs / (float) takeAll;
			vf.setText(R.id.m_hitrate, df.format(hitrate));
		} else {
			vf.setText(R.id.m_hitrate, "0.00%");
		}

		Button b_cancel = (Button) vf.find(R.id.m_cancel);
		PubUnit.adjustLittleButton(b_cancel);
		b_cancel.setOnClickListener(new TakeHintCancelClickListener(d));

		Button b_hint = (Button) vf.find(R.id.btn_hint);
		PubUnit.adjustLittleButton(b_hint);
		b_hint.setOnClickListener(new TakeHintButtonClickListener(d));

		d.setContentView(l);
		// Outside taps cannot cancel the dialog, as set above, and key events go to
		// BackKeyBlockListener.
		d.setOnKeyListener(new BackKeyBlockListener());

		return d;
	}

	public void setBtnHintClickListener(
			DialogInterface.OnClickListener hintClickListener) {
		this.hintClickListener = hintClickListener;
	}

	public void setBtnOkClickListener(
			DialogInterface.OnClickListener okClickListener) {
		this.okClickListener = okClickListener;
	}

}
