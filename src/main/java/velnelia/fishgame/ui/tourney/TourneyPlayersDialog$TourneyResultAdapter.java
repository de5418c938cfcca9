/*
 * Binds one TourneyResult per row of list_item_tourney_result for the players dialog, showing
 * place, username, weight, a count-or-fish column and a level badge. bindItem addresses the six
 * ids from getViewIds by their array position, so the two must change together. The medal slot at
 * position 4 is always hidden here.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.manager.FishManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class TourneyPlayersDialog$TourneyResultAdapter extends SingleTypeAdapter<TourneyResult> {

	/**
	 * Copied from the tourney at construction; a value of 2 makes column 3 show a fish name
	 * instead of a number.
	 */
	private int scoreType;
	
    public TourneyPlayersDialog$TourneyResultAdapter(Context context, int scoreType) {
		super(context, R.layout.list_item_tourney_result);
		this.scoreType = scoreType;
	}

	@Override
	protected int[] getViewIds() {
		return new int[] { 
				R.id.ll_place,
				R.id.item_username,
				R.id.item_weight,
				R.id.item_num,
				R.id.iv_medal,
				R.id.iv_level
				};
	}

	@Override
	protected void bindItem(int pos, TourneyResult item) {
		// A place of zero or below means the player is unranked, so the cell gets an empty string
		// instead of 0.
		if (item.getPlace() > 0) {
			this.setText(0, Integer.toString(item.getPlace()));
		} else {
			this.setText(0, "");
		}

		this.setText(1, item.getUsername());
		this.setText(2, Integer.toString(item.getWeight()));
		
		if(scoreType == 2){
			this.setTextRes(3, FishManager.getFishName(item.getNum()));
		} else {
			this.setText(3, Integer.toString(item.getNum()));
		}

		imageView(4).setVisibility(View.GONE);
		// 设置level状态图标
		imageView(5).setVisibility(View.VISIBLE);
		// Levels 7 to 10 pick the bronze, silver, gold or king badge. Any other level hides the
		// icon that was made visible just above.
		switch (item.level) {
			case 7:
	            imageView(5).setImageResource(R.drawable.badge_bronze);
	            break;
	        case 8:
	        	imageView(5).setImageResource(R.drawable.badge_silver);
	            break;
	        case 9:
	        	imageView(5).setImageResource(R.drawable.badge_gold);
	            break;
	        case 10:
	        	imageView(5).setImageResource(R.drawable.badge_king);
	            break;
			default:
				imageView(5).setVisibility(View.GONE);
				break;
		}
	}
}
