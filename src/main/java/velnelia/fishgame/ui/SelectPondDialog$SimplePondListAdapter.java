/*
 * Binds each pond in a list row to an image, a name and a price or ticket line. The image is
 * chosen the same way as in the grid adapter. The row of the pond that ConfigManager reports as
 * current is given a green background. Ponds with any price show either the price, when
 * TicketManager finds no ticket for them, or the ticket text when it finds one.
 */
package velnelia.fishgame.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import velnelia.fishgame.R;
import velnelia.fishgame.data.ConfigManager;
import velnelia.fishgame.data.TicketManager;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.PondTicket;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class SelectPondDialog$SimplePondListAdapter extends SingleTypeAdapter {
	Context context;

	/**
	 * 池塘列表适配器
	 */
	public SelectPondDialog$SimplePondListAdapter(Context context) {
		super(context, R.layout.board_menu_pond_item);
		this.context = context;
	}

	@Override
	protected void bindItem(int position, Object item) {
		FishPond p = (FishPond) item;
		bindPond(position, p);

	}

	protected void bindPond(int position, FishPond p) {
		ImageView imgPond = imageView(0);

		if (p.getId() == 19999) {
			imgPond.setImageResource(R.drawable.shutan);
		} else {
			String imgSrcName = FishPond.getPondAssetsImagePath(p);
			ImageViewAware imageAware = new ImageViewAware(imgPond, false);				
			ImageLoader.getInstance().displayImage(imgSrcName, imageAware);
		}

		ConfigManager configMgr = ConfigManager.getInstance(context);
		PondTicket t = null;
		// Ponds are matched by id, not by object identity, so a different FishPond instance for
		// the current pond still gets the highlight.
		if (configMgr.getCurFishPond().getId() == p.getId()) {
			int color = context.getResources()
					.getColor(R.color.green_bg);
			imgPond.setBackgroundColor(color);
		} else {
			// The background is reset explicitly so that an image view bound earlier for the
			// current pond does not keep the green colour on another pond's row.
			imgPond.setBackgroundColor(0);
		}

		setText(1, p.getName());

		// Both prices must be zero or negative for a pond to count as free; with a day price of 0
		// and a year price of 5 the ticket branch still runs.
		if (p.getPriceDay() <= 0 && p.getPriceYear() <= 0) {
			view(2).setVisibility(View.GONE);
			view(3).setVisibility(View.GONE);
		} else {
			// For a paid pond, a null ticket shows the price text in parentheses in view 2, for
			// example "(price)". A ticket shows its text in view 3 instead, so only one of the two
			// lines is ever visible.
			t = TicketManager.getTicket(context, p);
			if (t == null) {
				view(2).setVisibility(View.VISIBLE);
				view(3).setVisibility(View.GONE);
				setText(2, "("+TicketManager.getPriceText(context, p)+")");
			} else {
				view(2).setVisibility(View.GONE);
				view(3).setVisibility(View.VISIBLE);
				setText(3, TicketManager.getTicketText(context, t));
			}
		}
	}

	@Override
	protected int[] getViewIds() {
		// The index mapping is 0 for the image, 1 for the name, 2 for the price line and 3 for the
		// ticket line, matching the view(n) and setText(n) calls in bindPond.
		int ids[] = { R.id.imgPond, R.id.tvName, R.id.tvDesc,
				R.id.tvEffDate };
		return ids;
	}

}
