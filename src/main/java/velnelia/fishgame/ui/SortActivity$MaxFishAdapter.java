/*
 * Binds one leaderboard row per MaxFishBO through SingleTypeAdapter, with SortActivity as owner.
 * The first three positions show a gold, silver or leather medal image in place of the rank
 * number, and later rows show the 1-based rank as text.
 */
package velnelia.fishgame.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.manager.FishManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class SortActivity$MaxFishAdapter extends SingleTypeAdapter<MaxFishBO>{
	
	final SortActivity activity;
	private int itemWidth = 0;
	private int itemHeight = 0;
	
	public SortActivity$MaxFishAdapter(SortActivity activity,Context context) {
		super(context, R.layout.maxfish_list_item);
		this.activity = activity;
		itemWidth = (int) (PubUnit.phoneWidth * 0.08);
		// Medal images keep a 69:116 width-to-height ratio at 8% of screen width, so a 720 px
		// width gives 57 by 95.
		itemHeight = itemWidth * 116 / 69;
	}

	@Override
	protected int[] getViewIds() {
		// Positions in this array are the indexes used in bindItem: 0 rank number, 1 name, 2
		// weight, 3 fish type name, 4 medal image.
		return new int[] {R.id.sort_recent_fishname, R.id.sort_recent_price, R.id.sort_recent_weight, R.id.sort_maxfish_type, R.id.sort_recent_index };
	}

	@Override
	protected void bindItem(int position, MaxFishBO info) {
		// Each branch sets the visibility of both the image and the rank text, so a row never
		// keeps the state of an earlier binding.
		if(position < 3){
			imageView(4).setVisibility(View.VISIBLE);
			textView(0).setVisibility(View.GONE);
			PubUnit.adjustImage(imageView(4), itemWidth, itemHeight);
			
			switch(position){
			case 0:
				imageView(4).setImageResource(R.drawable.fish_stub_mini_gold);
				break;
			case 1:
				imageView(4).setImageResource(R.drawable.fish_stub_mini_silver);
				break;
			case 2:
				imageView(4).setImageResource(R.drawable.fish_stub_mini_leather);
				break;
			}
		}else{
			imageView(4).setVisibility(View.GONE);
			textView(0).setVisibility(View.VISIBLE);
			setText(0, Integer.toString(position+1));
		}
		
		Log.i("SortActivity", String.format("position: %d name: %s", position+1, info.getName()));
		// Line breaks are stripped from the name so that it stays on one line.
		setText(1, info.getName().trim().replaceAll("[\n\r]",""));
		setText(2, Integer.toString(info.getFishWeight()));
		setTextRes(3, FishManager.getFishName(info.getFishType()));
	}
}
