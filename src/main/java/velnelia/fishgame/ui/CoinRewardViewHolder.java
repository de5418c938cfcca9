/*
 * Holds the three views of one coin reward row; the adapter stores it as the row view's tag.
 */
package velnelia.fishgame.ui;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @ClassName: CoinRewardViewHolder
 * @Description: 鱼币列表项视图持有者
 */
class CoinRewardViewHolder {
    final GetCoinsActivity activity;
    TextView reasonView;
    ImageView iconView;
    ImageButton actionButton;

    CoinRewardViewHolder(GetCoinsActivity activity) {
        this.activity = activity;
    }
}
