/*
 * Fills each list row with a pond's image, name, description, ticket price and remaining-ticket
 * text. The row whose pond is ConfigManager's current pond is highlighted. Child views are reached
 * by their index in getChildIds, so that array's order fixes the indexes used in bindPond. The
 * enter and info buttons get their listeners in initView, and each bind writes the row position
 * into their tags. showBuyTicketDialog builds a BuyTicketDialog for a pond, attaches a confirm
 * listener and shows it.
 */
package velnelia.fishgame.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.ConfigManager;
import velnelia.fishgame.data.TicketManager;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.PondTicket;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class PondListFragment$PondAdapter extends SingleTypeAdapter {
	final PondListFragment fragment;

	public PondListFragment$PondAdapter(PondListFragment pondlistfragment, Activity activity) {
		super(activity, R.layout.item_pond_listitem);
		fragment = pondlistfragment;
	}

	@Override
	protected int[] getChildIds() {
		// Index map: 0 image, 1 title, 2 description, 3 enter, 4 info, 5 remaining time, 6 price.
		// The setText calls in bindPond depend on this order.
		return (new int[] { R.id.iv_pond, R.id.tv_ponddesc_title, R.id.tv_ponddesc, R.id.btn_pond_enter2,
				R.id.btn_pond_info, R.id.tv_ticketremaintime, R.id.tv_ticketprice });
	}

	private void showBuyTicketDialog(FishPond fishpond) {
		Log.i("PondListFragment", (new StringBuilder("need buy ticket: ")).append(
				fishpond.getName()).toString());
		// setOnBuyClicked has to follow createDialog, since it binds through the finder that
		// createDialog sets.
		BuyTicketDialog buyticketdialog = BuyTicketDialog.createDialog(fragment.getActivity(), fishpond);
		buyticketdialog.setOnBuyClicked(new BuyTicketConfirmListener(this, buyticketdialog, fishpond));
		buyticketdialog.show();
	}

	@Override
	protected View initView(View view) {
		// The superclass runs first, then the two buttons are adjusted and given listeners. The
		// listeners learn which row was tapped from the tag that bindPond sets.
		View view1 = super.initView(view);
		Button button = (Button) view.findViewById(R.id.btn_pond_enter2);
		PubUnit.adjustLittleButton(button);
		button.setOnClickListener(new EnterPondListener(this));
		Button button1 = (Button) view.findViewById(R.id.btn_pond_info);
		PubUnit.adjustLittleButton(button1);
		button1.setOnClickListener(new ShowPondInfoListener(this));
		return view1;
	}

	@Override
	protected void bindItem(int i, Object obj) {
		bindPond(i, (FishPond) obj);
	}

	protected void bindPond(int i, FishPond fishpond) {
		ImageView imageview = imageView(0);
		ImageViewAware imageviewaware = new ImageViewAware(imageview, false);
		ImageLoader.getInstance().displayImage(FishPond.getPondAssetsImagePath(fishpond), imageviewaware);
		ConfigManager configmanager = ConfigManager.getInstance(fragment.getActivity());
		FishPond fishpond1 = configmanager.getCurFishPond();
		// The highlight follows the current pond's id. Other rows are reset to colour 0 so they
		// carry no earlier tint.
		if (fishpond1.getId() == fishpond.getId()) {
			imageview.setBackgroundColor(fragment.getActivity()
					.getResources().getColor(R.color.green_background));
		} else {
			imageview.setBackgroundColor(0);
		}
		setText(1, fishpond.getName());
		setText(2, fishpond.getDesc());
		setText(6, TicketManager.getPriceText(fragment.getActivity(), fishpond));
		PondTicket pondticket = TicketManager.getTicket(fragment.getActivity(),
				fishpond);
		setText(5, TicketManager.getTicketText(fragment.getActivity(), pondticket));
		// attach position to the buttons as tag
		Button button = (Button) view(idToIdx(R.id.btn_pond_enter2), Button.class);
		button.setTag(new Integer(i));
		button = (Button) view(idToIdx(R.id.btn_pond_info), Button.class);
		button.setTag(new Integer(i));
	}
}
