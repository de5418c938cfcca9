/*
 * Starts a game on the custom free pond after checking its picture. It loads that pond by its
 * fixed id and warns when no picture path is stored or the stored file is gone. Only otherwise
 * does it open the waiting screen.
 */
package velnelia.fishgame.ui.pond;

import android.text.TextUtils;
import android.view.View;

import java.io.File;

import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.utils.ToastUtils;

// “自由”鱼塘点击，检查鱼塘图片后开始游戏。
class FreePondClickListener implements View.OnClickListener {
    final FreePondFragment fragment;

    FreePondClickListener(FreePondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The pond is read from the database on every click, so a picture chosen since the last
        // click is picked up.
        FishPond pond = FishPondDB.queryById(fragment.getActivity(), FishPond.CUSTOM_FREE_POND);
        if (TextUtils.isEmpty(pond.getLocation())) {
            ToastUtils.show(fragment.getActivity(), R.string.toast_no_picture_for_free_pond);
        } else {
            File file = new File(pond.getLocation());
            if (!file.exists()) {
                // 鱼塘图片文件不存在，提示用户重新选择图片
                ToastUtils.show(fragment.getActivity(), R.string.toast_select_picture_for_free_pond);
            } else {
                WaitingActivity.startGame(fragment, pond);
            }
        }
    }
}
