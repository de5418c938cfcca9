/*
 * Binds TourneyResult rows on the results screen: place, a width-capped username, weight, a
 * count-or-fish column, a medal for award places and a level badge. It works like the players
 * dialog's adapter, but reads the fields directly and adds the medal, which depends on the
 * awardPlayers count passed in. Positions 0 to 5 in bindItem match the order in getViewIds.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.view.View;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.manager.FishManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

/**
 * 赛事战报项
 */
public class TourneyResultsActivity$TourneyResultAdapter extends SingleTypeAdapter<TourneyResult> {

    /**
     * Number of top places that get a medal; taken from the tourney by the activity.
     */
    int awardPlayers;
    int scoreType;

    public TourneyResultsActivity$TourneyResultAdapter(Context context, int awardPlayers, int scoreType){
        super(context, R.layout.list_item_tourney_result);
        this.awardPlayers = awardPlayers;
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
        if (item.place > 0) {
            this.setText(0, Integer.toString(item.place));
        } else {
            this.setText(0, "");
        }

        // 限制用户名宽度
        int maxUserNameWidth = (int) (PubUnit.phoneWidth * 0.35);
        // Example: with PubUnit.phoneWidth at 1080 the username is capped at 378.
        textView(1).setMaxWidth(maxUserNameWidth);
        this.setText(1, item.username);
        this.setText(2, Integer.toString(item.weight));

        // A scoreType of 2 treats num as a fish id and shows that fish's name resource; any other
        // type prints the raw number.
        if(scoreType == 2){
            this.setTextRes(3, FishManager.getFishName(item.getNum()));
        } else {
            this.setText(3, Integer.toString(item.getNum()));
        }

        // 有排名的获奖名次都加上奖牌图标
        if (item.place > 0 && item.place <= awardPlayers) {
            // Example: with awardPlayers at 3, places 1 to 3 show the medal, while 0 (unranked)
            // and places of 4 or more hide it.
            imageView(4).setImageResource(R.drawable.tourney_place_medal);
            imageView(4).setVisibility(View.VISIBLE);
        } else {
            imageView(4).setVisibility(View.GONE);
        }
        // 设置level状态图标
        imageView(5).setVisibility(View.VISIBLE);
        // Levels 7 to 10 map to the bronze, silver, gold and king badges; any other level hides
        // the icon that was just made visible.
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
