/*
 * Backs the WeekMoreActivity list with a PlayerInfo array, one row per player in array order. Rows
 * are inflated from item_week_more and reused through a WeekMoreViewHolder stored in the view tag.
 * The first three positions show a gold, silver or bronze icon sized from the screen width, and
 * later positions show the rank number. Each row also shows the player's name, fish weight and
 * fish count.
 */
package velnelia.fishgame.ui.week;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.PlayerInfo;

public class WeekMoreActivity$RecentAdapter extends BaseAdapter
{
  final WeekMoreActivity activity;
  private PlayerInfo[] players;
  private LayoutInflater inflater;
  Context context;
  private int iconWidth = 0;
  private int iconHeight = 0;

  public WeekMoreActivity$RecentAdapter(WeekMoreActivity activity, Context context, PlayerInfo[] players)
  {
    this.activity = activity;
    this.context = context;
    this.players = players;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    // The icon is 8% of the screen width, and its height keeps a 69:116 ratio, multiplying before
    // dividing so integer division loses less. For example, a phoneWidth of 1080 gives width 86
    // and height 116*86/69 = 144.
    this.iconWidth = ((int)(0.08D * PubUnit.phoneWidth));
    this.iconHeight = (116 * this.iconWidth / 69);
  }

  @Override
  public int getCount()
  {
    // A null array gives an empty list instead of an exception.
    return this.players == null ? 0 : this.players.length;
  }

  @Override
  public Object getItem(int position)
  {
    return this.players[position];
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    WeekMoreViewHolder holder;
    View result;
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.item_week_more, parent, false);
      holder = new WeekMoreViewHolder(this.activity);
      if (position >= this.players.length)
      {
        result = null;
        return result;
      }
      
      holder.nameView = ((TextView)convertView.findViewById(R.id.header_label_rank));
      holder.iconView = ((ImageView)convertView.findViewById(R.id.gift_icon));
      holder.dateView = ((TextView)convertView.findViewById(R.id.header_label_fishtype));
      holder.contentView = ((TextView)convertView.findViewById(R.id.header_label_fish_size));
      holder.valueView = ((TextView)convertView.findViewById(R.id.header_label_fish_score));
      convertView.setTag(holder);
    }
    else
    {
      // Recycled row: its holder was stored in the tag when the row was first inflated.
      holder = (WeekMoreViewHolder)convertView.getTag();
    }
    PlayerInfo player = this.players[position];

    // 前三名显示奖牌图标，其余显示名次数字
    switch (position)
    {
    case 0:
    case 1:
    case 2:
      // Both branches set the visibility of both views, because a recycled row may still show the
      // other state.
      holder.nameView.setVisibility(View.GONE);
      holder.iconView.setVisibility(View.VISIBLE);
      if (position == 0)
        holder.iconView.setImageResource(R.drawable.gold);
      else if (position == 1)
        holder.iconView.setImageResource(R.drawable.silver);
      else
        holder.iconView.setImageResource(R.drawable.bronze);
      PubUnit.adjustImage(holder.iconView, this.iconWidth, this.iconHeight);
      break;
    default:
      holder.nameView.setVisibility(View.VISIBLE);
      holder.iconView.setVisibility(View.GONE);
      // The rank shown is one-based, so position 3 shows "4".
      holder.nameView.setText(Integer.valueOf(position + 1).toString());
    }

    holder.dateView.setText(player.getName());
    holder.contentView.setText(Integer.valueOf(player.getFishWeight()).toString());
    holder.valueView.setText(Integer.valueOf(player.getFishNum()).toString());
    result = convertView;
    return result;
  }
}
