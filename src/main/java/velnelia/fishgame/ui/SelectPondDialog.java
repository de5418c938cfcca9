/*
 * Builds a title-less pond picker dialog that cannot be cancelled by touching outside it.
 * createDialog inflates the layout, connects a PondPagerAdapter to a tabbed ViewPager, hands the
 * adapter an item-click listener that holds this dialog, and wires the back button to a listener
 * that also holds it. The pond selector and negative-button listener are only stored and returned
 * here, through plain setters and getters. Callers are expected to obtain instances through
 * createDialog rather than the constructor, which sets up no content.
 */
package velnelia.fishgame.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.astuetz.PagerSlidingTabStrip;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.ViewFinder;

public class SelectPondDialog extends Dialog {
	SelectPondDialog$PondSelector l_OnPondSelected;
	DialogInterface.OnClickListener l_negativeButtonClickListener;

	public SelectPondDialog(Context context, int theme) {
		super(context, theme);

	}

	public static SelectPondDialog createDialog(Context context) {
		final SelectPondDialog dialog = new SelectPondDialog(context, R.style.dialog);
		// requestFeature has to run before setContentView, which is why the content view is set
		// only at the end of this method.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_select_pond, null);
		ViewFinder finder = new ViewFinder(layout);

		Log.i("SelectPondDialog", "Create PondPagerAdapter");
		PondPagerAdapter adapter = new PondPagerAdapter(context);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) finder
				.find(R.id.tabs);
		ViewPager pager = (ViewPager) finder.find(R.id.pager);

		PagerSlidingTabStrip tabs_stat = (PagerSlidingTabStrip) finder
				.find(R.id.tabs);
		ViewPager pager_stat = (ViewPager) finder.find(R.id.pager);

		pager_stat.setAdapter(adapter);
		// A page limit equal to the page count keeps every page alive, so switching tabs does not
		// rebuild pond lists that were already created.
		pager_stat.setOffscreenPageLimit(adapter.getCount());
		tabs_stat.setViewPager(pager_stat);

		// The item-click listener receives the dialog itself, giving it access to the stored
		// selector when a pond is picked.
		adapter.setOnPondItemClick(new PondItemClickListener(dialog));
		
		Button btnBack = (Button) finder.find(2131492894);
		PubUnit.adjustLittleButton(btnBack);
		btnBack.setOnClickListener(new DismissClickListener(dialog));

		// The layout is attached only after the pager, tabs and button have all been wired on the
		// inflated view.
		dialog.setContentView(layout);
		return dialog;
	}

	public DialogInterface.OnClickListener getNegativeButtonClickListener() {
		return l_negativeButtonClickListener;
	}

	public SelectPondDialog$PondSelector getOnPondSelected() {
		return l_OnPondSelected;
	}

	public void setNegativeButtonClickListener(
			DialogInterface.OnClickListener l) {
		l_negativeButtonClickListener = l;
	}

	public void setOnPondSelected(SelectPondDialog$PondSelector l) {
		l_OnPondSelected = l;
	}
}
