/*
 * Builds a dialog for picking a pond: a tab strip over a view pager of pond pages. Item taps on
 * those pages go to the dialog's PondSelector. The close button dismisses the dialog and calls the
 * negative listener. The dialog also supplies two item adapters: a list form with picture, name
 * and price or held ticket, and a grid form with only the picture. The selector and the negative
 * listener are read only when a click happens, so they may be set at any time after createDialog.
 */
package velnelia.fishgame.ui.pond;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStrip;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.PondTicket;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.utils.ImageLoaderUtils;

/**
 * 弹窗显示选择鱼塘。
 */
public class SelectPondDialog extends Dialog {
	/**
	 * Receives the tapped pond; while null, item taps do nothing.
	 */
	PondSelector onPondSelected;
	/**
	 * Called after the close button with BUTTON_NEGATIVE; may be null.
	 */
	DialogInterface.OnClickListener negativeButtonClickListener;

	public interface PondSelector {
		void OnPondSelected(DialogInterface dialog, FishPond pond);
	}

	public PondSelector getOnPondSelected() {
		return onPondSelected;
	}

	public void setOnPondSelected(PondSelector onItemSelected) {
		this.onPondSelected = onItemSelected;
	}

	public DialogInterface.OnClickListener getNegativeButtonClickListener() {
		return negativeButtonClickListener;
	}

	public void setNegativeButtonClickListener(
			DialogInterface.OnClickListener negativeButtonClickListener) {
		this.negativeButtonClickListener = negativeButtonClickListener;
	}

	public SelectPondDialog(Context context, int theme) {
		super(context, theme);
		// Only an Activity context sets the owner; with any other context the owner stays null and
		// the close listener then skips dismiss.
		if (context instanceof Activity) {
			setOwnerActivity((Activity) context);
		}
	}

	/**
	 * The no-title feature must be requested before content is added, which is why it comes first
	 * and setContentView comes last.
	 */
	public static SelectPondDialog createDialog(final Context context) {
		SelectPondDialog dlg = new SelectPondDialog(context, R.style.MatchDialog);

		dlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Taps outside the window do not close the dialog.
		dlg.setCanceledOnTouchOutside(false);

		LayoutInflater inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_select_pond, null);
		ViewFinder finder = new ViewFinder(layout);

		Log.i("SelectPondDialog", "Create PondPagerAdapter");
		PondPagerAdapter adapter = new PondPagerAdapter(context);

		//设置界面的TabHost和ViewPager
		PagerSlidingTabStrip mTabHost =
				(PagerSlidingTabStrip) finder.find(R.id.viewpagertab);
		ViewPager mViewPager = (ViewPager) finder.find(R.id.viewpager);
		PagerSlidingTabStrip tabPagerStrip =
				(PagerSlidingTabStrip) finder.find(R.id.viewpagertab);
		ViewPager pager = (ViewPager) finder.find(R.id.viewpager);
		// The strip reads its tabs from the pager, so the adapter is set on the pager before
		// setViewPager.
		pager.setAdapter(adapter);
		// A limit equal to the page count keeps every page alive off screen, so switching tabs
		// does not rebuild page views.
		pager.setOffscreenPageLimit(adapter.getCount());
		tabPagerStrip.setViewPager(pager);

		// 选中鱼塘触发器
		adapter.setOnPondItemClick(new SelectPondDialogItemClickListener(dlg));

		Button btnClose = (Button) finder.find(R.id.btn_close);
		PubUnit.adjustLittleButton(btnClose);
		btnClose.setOnClickListener(
				new SelectPondDialogCloseListener(dlg));

		dlg.setContentView(layout);
		return dlg;
	}

	// One list item adapter
	public static class SimplePondListAdapter extends SingleTypeAdapter<FishPond> {
		/**
		 * Used for resources, the current pond setting and ticket lookups while binding rows.
		 */
		Context context;

		public SimplePondListAdapter(Context context) {
			super(context, R.layout.item_list_pond);
			this.context = context;
		}

		@Override
		protected int[] getViewIds() {
			// Order matters: bindItem uses index 0 for the picture, 1 for the name, 2 for the
			// bracketed price and 3 for the held ticket text.
			return new int[]{
					R.id.iv_pondimage, R.id.tv_pondname, R.id.tv_priceday, R.id.tv_price_year
			};
		}

		@Override
		protected void bindItem(int position, FishPond item) {
			ImageView imgView = imageView(0);
			// 自定义鱼塘使用默认图片
			if (item.getId() == 19999) {
				imgView.setImageResource(R.drawable.defaultpond);
			} else {
				ImageLoaderUtils.displayImage(FishPond.getPondAssetsImagePath(item), imgView);
			}
			// 当前选中鱼塘，弹出本窗口时，选中项背景色与其他项不同
			if (ConfigManager.getInstance(context).getCurFishPond().getId() == item.getId()) {
				// Compared by id on each bind, so the highlight follows whatever pond is current
				// when the row is drawn.
				imgView.setBackgroundColor(context.getResources().getColor(R.color.bold_green_hightlight));
			} else {
				// A zero colour is fully transparent, clearing any highlight the view carried.
				imgView.setBackgroundColor(0);
			}
			setText(1, item.getName());
			// Priced ponds show either the price or the held ticket, never both. A pond with day
			// price 0 and year price 0 hides both views.
			if (item.getPriceDay() > 0 || item.getPriceYear() > 0) {
				PondTicket ticket = TicketManager.getTicket(context, item);
				// With no ticket returned, view 2 shows the price in brackets and view 3 is
				// hidden; otherwise view 3 shows the ticket and view 2 is hidden.
				if (ticket == null) {
					textView(2).setVisibility(View.VISIBLE);
					textView(3).setVisibility(View.GONE);
					setText(2, "(" + TicketManager.getPriceText(context, item) + ")");
				} else {
					textView(2).setVisibility(View.GONE);
					textView(3).setVisibility(View.VISIBLE);
					setText(3, TicketManager.getTicketText(context, ticket));
				}
			} else {
				textView(2).setVisibility(View.GONE);
				textView(3).setVisibility(View.GONE);
			}
		}
	}

	// One grid item adapter
	public static class SimplePondGridAdapter extends SingleTypeAdapter<FishPond> {
		Context context;

		public SimplePondGridAdapter(Context context) {
			super(context, R.layout.item_grid_pond);
			this.context = context;
		}

		@Override
		protected int[] getViewIds() {
			// Only the picture is bound, at index 0; the grid shows no name or price.
			return new int[]{
					R.id.iv_pondimage
			};
		}

		@Override
		protected void bindItem(int position, FishPond item) {
			ImageView imgView = imageView(0);
			// 自定义鱼塘使用默认图片
			if (item.getId() == 19999) {
				imgView.setImageResource(R.drawable.defaultpond);
			} else {
				ImageLoaderUtils.displayImage(FishPond.getPondAssetsImagePath(item), imgView);
			}
		}
	}
}
