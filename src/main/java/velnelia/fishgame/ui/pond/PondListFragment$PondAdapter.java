/*
 * Binds each row of a priced pond tab: an image with the current-pond highlight, name,
 * description, ticket and price texts, and enter and info buttons. The button listeners are
 * attached once per row view in initView, and bindItem tags each button with the position the row
 * now shows. showBuyTicketDialog opens the ticket purchase for one pond.
 */
package velnelia.fishgame.ui.pond;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.PondTicket;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;
import velnelia.fishgame.utils.ImageLoaderUtils;

public class PondListFragment$PondAdapter extends SingleTypeAdapter<FishPond> {

	final PondListFragment fragment;

	public PondListFragment$PondAdapter(PondListFragment fragment, Activity activity) {
		super(activity, R.layout.item_fishpond);

		this.fragment = fragment;
	}

	@Override
	protected int[] getViewIds() {
		// Index order matters: bindItem uses 0 for the image, 1 and 2 for name and description, 5
		// for the ticket and 6 for the price.
		return new int[] {R.id.ivPond, R.id.tvPondName,
				R.id.tvPondDesc, R.id.btnEnter,
				R.id.btnInfo, R.id.tvPondTicket, R.id.tvPondPrice};
	}

	@Override
	protected View initView(View old) {
		View result = super.initView(old);

		// The listeners hold only this adapter and no position; the position comes from the tag
		// that bindItem sets.
		Button btnEnter = (Button) old.findViewById(R.id.btnEnter);
		PubUnit.adjustLittleButton(btnEnter);
		btnEnter.setOnClickListener(new PondAdapterClickListener(this));

		Button btnInfo = (Button) old.findViewById(R.id.btnInfo);
		PubUnit.adjustLittleButton(btnInfo);
		btnInfo.setOnClickListener(new PondAdapterInfoClickListener(this));

		return result;
	}

	void showBuyTicketDialog(FishPond pond) {
		// Precondition: pond is non-null. It is dereferenced here, and createDialog would return
		// null for it.
		Log.i("PondListFragment", "need buy ticket: " + pond.getName());
		BuyTicketDialog buyTicketDialog = BuyTicketDialog.createDialog(
				fragment.getActivity(),
				pond);

		buyTicketDialog.setOnBuyClicked(
				new BuyTicketConfirmListener(this, buyTicketDialog, pond));
		buyTicketDialog.show();
	}

	@Override
	protected void bindItem(int position, FishPond item) {

		ImageView ivPondImage = imageView(0);
		String pondImagePath = FishPond.getPondAssetsImagePath(item);
		ImageLoaderUtils.displayImage(pondImagePath, ivPondImage);

		int curPondId = ConfigManager.getInstance(fragment.getActivity()).getCurFishPond().getId();
		// Other rows get background 0, which is transparent, so a highlight does not stay on a row
		// view reused for another pond.
		if (curPondId == item.getId()) {
			ivPondImage.setBackgroundColor(
					fragment.getActivity().getResources().getColor(R.color.default_list_item_selected));
		} else {
			ivPondImage.setBackgroundColor(0);
		}

		setText(1, item.getName());
		setText(2, item.getDesc());

		setText(6, TicketManager.getPriceText(fragment.getActivity(), item));

		PondTicket ticket = TicketManager.getTicket(fragment.getActivity(), item);
		setText(5, TicketManager.getTicketText(fragment.getActivity(), ticket));

		// 进入按钮
		Button btnEnter = getView(idToIdx(R.id.btnEnter), Button.class);
		// Tags are reset on every bind, so a reused row's buttons carry the position it now shows.
		btnEnter.setTag(new Integer(position));
		// 详细资料按钮
		Button btnInfo = getView(idToIdx(R.id.btnInfo), Button.class);
		btnInfo.setTag(new Integer(position));
	}
}
