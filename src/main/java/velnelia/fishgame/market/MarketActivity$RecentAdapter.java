/*
 * Feeds the activity's sellGoods list into a ListView, one row per sellable goods group showing
 * its name, its icon and the SwSellTable stored at the same index of the activity's sellTables.
 * getView reuses row views through an ItemHolder kept in the view tag, and each newly inflated
 * holder is also appended to the activity's holders list. Each sell table is built once per goods
 * group and a view can have only one parent, so it is detached from its previous row before it is
 * placed in the current one. It relies on sellGoods and sellTables having the same order and size.
 */
package velnelia.fishgame.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

@SuppressWarnings("rawtypes")
public class MarketActivity$RecentAdapter extends BaseAdapter
{
  Context context;
  private LayoutInflater inflater;
  final MarketActivity activity;

  public MarketActivity$RecentAdapter(MarketActivity activity, Context context)
  {
    this.activity = activity;
    this.context = context;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  @Override
  public int getCount()
  {
    return this.activity.sellGoods.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.activity.sellGoods.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The position doubles as the id, so ids are not stable across data changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ItemHolder holder = null;
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.market_listitem, null);
      holder = new ItemHolder(this.activity);
      holder.nameView = (TextView)convertView.findViewById(R.id.item_name);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.item_icon));
      holder.tableLayout = ((LinearLayout)convertView.findViewById(R.id.sellTableHolder));
      // holders grows only when a row is inflated, not when a recycled row is reused.
      this.activity.holders.add(holder);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ItemHolder)convertView.getTag();
    }
    GoodsData goods = (GoodsData)this.activity.sellGoods.get(position);
    if (goods != null)
    {
      String name = goods.getName();
      if (name != null)
      {
        holder.nameView.setText(name);
        holder.nameView.setTextColor(-973358);
      }
      String img = goods.getImg();
      // Builds a resource name of the form "<package>:drawable/<img>"; getIdentifier returns 0
      // when no such drawable exists, and the icon is then left as it was.
      int imgId = this.context.getResources().getIdentifier(this.context.getPackageName() + ":drawable/" + img, null, null);
      if (imgId > 0)
      {
        // The icon is scaled to a tenth of the phone width, e.g. a width of 720 gives 72 pixels.
        int width = (int)(0.1D * PubUnit.phoneWidth);
        Bitmap bmp = PubUnit.getBitmapByWidth(this.activity.getResources(), width, imgId);
        holder.iconView.setImageBitmap(bmp);
      }
      SwSellTable sellTable = (SwSellTable) this.activity.sellTables.get(position);
      // The table may still sit in another row's container from an earlier getView call; clearing
      // that container frees it so addView below does not fail on a view that already has a
      // parent.
      LinearLayout p = (LinearLayout)sellTable.getParent();
      if(p!=null)
      {
        p.removeAllViews();
      }
      holder.tableLayout.removeAllViews();
      holder.tableLayout.addView(sellTable);
    }
    return convertView;
  }
}
