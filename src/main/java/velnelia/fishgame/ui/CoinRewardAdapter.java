/*
 * Feeds an array of CoinReward entries to a list on the get-coins screen and builds one row per
 * entry with an icon, a reason text and a claim button. Each row's button carries its position as
 * a tag and shares the activity's click listener. The activity's canClaim decides whether that
 * button is enabled. Button and icon sizes scale with the screen width stored in PubUnit.
 */
package velnelia.fishgame.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

/**
 * @ClassName: CoinRewardAdapter
 * @Description: 鱼币列表适配器
 */
class CoinRewardAdapter extends BaseAdapter {
    // 上下文
    Context context;
    final GetCoinsActivity activity;
    /**
     * The array is held, not copied, so getCount and getItem follow it; a null array would fail in
     * getCount.
     */
    private CoinReward[] items;
    private LayoutInflater inflater;

    public CoinRewardAdapter(GetCoinsActivity activity, Context context, CoinReward[] items) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.length;
    }

    @Override
    public Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is overwritten, so each row gets
        // its own holder and listener wiring.
        convertView = inflater.inflate(
                R.layout.coin_reward_item, parent, false);
        CoinRewardViewHolder holder = new CoinRewardViewHolder(activity);
        holder.reasonView = (TextView) convertView
                .findViewById(R.id.reasonView);
        holder.iconView = (ImageView) convertView
                .findViewById(R.id.rewardIcon);
        holder.actionButton = (ImageButton) convertView
                .findViewById(R.id.takeAction);
        // The activity's click listener reads this position back as an Integer to know which
        // reward was tapped.
        holder.actionButton.setTag(Integer.valueOf(position));

        // 按钮和图标
        int buttonWidth = (int) (PubUnit.phoneWidth * 0.15);
        int buttonHeight = buttonWidth;
        PubUnit.adjustImageButton(holder.actionButton, buttonWidth, buttonHeight);
        int imgWidth = (int) (PubUnit.phoneWidth * 0.08);
        int imgHeight = imgWidth;
        PubUnit.adjustImage(holder.iconView, imgWidth, imgHeight);

        // 添加点击事件
        holder.actionButton.setOnClickListener(activity.clickListener);

        convertView.setTag(holder);

        CoinReward item = this.items[position];
        // A null entry leaves the inflated row with the layout's defaults, and a null reason keeps
        // the layout's text.
        if (item != null) {
            if (item.reason != null){
                holder.reasonView.setText(item.reason);
            }
            holder.iconView.setBackgroundResource(item.img);
            // An unclaimable reward gets a separate drawable and a disabled button, so it cannot
            // be tapped.
            if (this.activity.canClaim(position)) {
                //如果可以领取
                holder.actionButton.setBackgroundResource(R.drawable.takecoin_btn);
                holder.actionButton.setEnabled(true);
            } else {
                holder.actionButton.setBackgroundResource(R.drawable.takecoin_btn_disabled);
                holder.actionButton.setEnabled(false);
            }
        }
        return convertView;
    }
}
