/*
 * Starts a game for whichever pond is tapped in a list, taking the pond from the list's adapter at
 * the clicked position.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.WaitingActivity;

// 鱼塘列表项点击，进入等待界面开始游戏。
class FreePondItemClickListener implements AdapterView.OnItemClickListener {
    final FreePondFragment fragment;

    FreePondItemClickListener(FreePondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every item in the attached adapter is a FishPond.
        FishPond pond = (FishPond) parent.getAdapter().getItem(position);
        WaitingActivity.startGame(fragment, pond);
    }
}
