/*
 * Array-backed list adapter for ranking rows of SortItemBO, which SortActivity uses for its weight
 * and count lists. getView inflates a row only when no view is recycled and caches the row's child
 * views in a SortItemViewHolder stored as the view tag. On every call it rebinds the rank, name,
 * weight and fish count for the position. Ranks 1 to 3 get a gold, silver or leather medal image;
 * the others get a number.
 */
package velnelia.fishgame.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.SortItemBO;

public class SortActivity$RecentAdapter extends BaseAdapter{
    
    /**
     * Never replaced after construction; its length is the row count.
     */
    private SortItemBO[] items;
    Context context;
    private LayoutInflater inflater;
    final SortActivity activity;
    private int itemWidth = 0;
    private int itemHeight = 0;
    
    public SortActivity$RecentAdapter(SortActivity activity, Context context, SortItemBO[] items)
    {
    	this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        itemWidth = (int) (PubUnit.phoneWidth * 0.08);
		// Medal size is 8% of screen width with height scaled by 116/69, so a 720 px width gives
		// 57 by 95.
		itemHeight = itemWidth * 116 / 69;
    }
 
    @Override
    public int getCount() {
    	return items.length;
    }
 
    @Override
    public Object getItem(int position) {
        return items[position];
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
 
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SortItemViewHolder holder;
        
        // Only a new row needs its child views looked up, because a recycled row already carries
        // its holder as its tag.
        if (convertView == null)
        {  
        	convertView = inflater.inflate(R.layout.recent_item_layout, parent, false);
        	holder = new SortItemViewHolder(activity);
        	// A position past the end of the array yields null rather than a row.
        	if(position >= items.length)
        	{
        		convertView = null;
        		return convertView;
        	}
        	holder.titleView = (TextView)convertView.findViewById(R.id.sort_recent_fishname);
        	holder.iconView = (ImageView)convertView.findViewById(R.id.sort_recent_index);
        	holder.priceView = (TextView)convertView.findViewById(R.id.sort_recent_price);
        	holder.weightView = (TextView)convertView.findViewById(R.id.sort_recent_weight);
        	holder.countView= (TextView)convertView.findViewById(R.id.sort_recent_time);
        	convertView.setTag(holder);
        }
        else 
        {
            holder = (SortItemViewHolder)convertView.getTag();          
        }
        SortItemBO info = items[position];
        
        // Both visibilities are set in every case, because a recycled view may come from a row of
        // the other kind.
        switch(position)
        {
        case 0:
        case 1:        
        case 2:        	
        	holder.titleView.setVisibility(View.GONE);
        	holder.iconView.setVisibility(View.VISIBLE);
        	if(position == 0)
        	{
        		holder.iconView.setImageResource(R.drawable.fish_stub_mini_gold);
        	}
        	else if(position == 1)
        		holder.iconView.setImageResource(R.drawable.fish_stub_mini_silver);
        	else
        		holder.iconView.setImageResource(R.drawable.fish_stub_mini_leather);
			PubUnit.adjustImage(holder.iconView, itemWidth, itemHeight);
			break;
        default:
        	holder.titleView.setVisibility(View.VISIBLE);
        	holder.iconView.setVisibility(View.GONE);
        	holder.titleView.setText(Integer.valueOf(position+1).toString());
        	break;       	
        }
        // All three text fields are rewritten on each call, so a recycled row never shows another
        // item's values.
        holder.priceView.setText(info.getName());
        holder.weightView.setText(Long.valueOf(info.getFishWeight()).toString());
        holder.countView.setText(Integer.valueOf(info.getFishNum()).toString());
        return convertView;
    }
    
}
