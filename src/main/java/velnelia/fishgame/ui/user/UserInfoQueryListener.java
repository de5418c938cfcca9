/*
 * Receives the result of a full user-info query and fills the UserInfoDialog's views from it, or
 * closes the dialog when nothing usable comes back. onQueryDone handles both a real result and a
 * null one, while onQueryFailed handles an error code. Both failure paths show a message and then
 * dismiss the dialog, so the dialog is never left open with empty fields.
 */
package velnelia.fishgame.ui.user;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.FishManager;
import velnelia.fishgame.manager.UserManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdQueryUserFullInfo;
import velnelia.fishgame.network.data.UserInfo;
import velnelia.fishgame.ui.base.ViewFinder;
import velnelia.fishgame.utils.ImageLoaderUtils;
import velnelia.fishgame.utils.ToastUtils;

class UserInfoQueryListener implements CmdQueryUserFullInfo.OnQueryDoneListener {
    final UserInfoDialog dialog;

    UserInfoQueryListener(UserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onQueryDone(UserInfo info) {
        // A null info counts as failure: a short toast with err_query_user_info, then the dialog
        // closes.
        if (info == null) {
            Toast.makeText(dialog.getContext(), R.string.err_query_user_info, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            // Views are looked up inside the dialog's own window.
            ViewFinder viewFinder = new ViewFinder(dialog.getWindow());
            viewFinder.setText(R.id.txt_nick, info.nickname);
            // 注册时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // registerTime is passed to Date(long), so it is read as milliseconds since the epoch
            // and formatted in the default time zone.
            viewFinder.setText(R.id.txt_reg_time, df.format(new Date(info.registerTime)));
            viewFinder.setText(R.id.txt_score, Integer.toString(info.score));
            viewFinder.setText(R.id.txt_total_fish_weight, Long.toString(info.fishWeight));
            viewFinder.setText(R.id.txt_total_fish_num, Integer.toString(info.fishNum));
            viewFinder.setText(R.id.txt_slogon, info.selfWords);

            viewFinder.setText(R.id.txt_level, UserManager.getUserLevelName(dialog.getContext(), info.level));
            viewFinder.setText(R.id.txt_slogon, info.selfWords);
            viewFinder.setText(R.id.txt_tourney_count, Integer.toString(info.tourneyCount));
            viewFinder.setText(R.id.txt_award_count, Integer.toString(info.awardCount));
            viewFinder.setVisibility(R.id.img_lvicon, View.VISIBLE);
            // The level icon shows only for levels 7 to 10; for example, level 9 shows the emperor
            // icon, while level 3 falls to default and hides it.
            switch (info.level) {
                case 7:
                    viewFinder.imageView(R.id.img_lvicon).setImageResource(R.drawable.ic_level_icon_legend);
                    break;
                case 8:
                    viewFinder.imageView(R.id.img_lvicon).setImageResource(R.drawable.ic_level_icon_master);
                    break;
                case 9:
                    viewFinder.imageView(R.id.img_lvicon).setImageResource(R.drawable.ic_level_icon_emperor);
                    break;
                case 10:
                    viewFinder.imageView(R.id.img_lvicon).setImageResource(R.drawable.ic_level_icon_overload);
                    break;
                default:
                    viewFinder.setVisibility(R.id.img_lvicon, View.GONE);
            }
            // 最大的鱼
            Date maxFishGetTime = new Date(info.maxFishTime);
            // Joins fish name, weight in grams and catch date with no space before the weight; for
            // example, name N and weight 1200 give "N1200g(yyyy-MM-dd)", with the date drawn from
            // maxFishTime in milliseconds.
            viewFinder.setText(R.id.txt_fish_max, String.format("%s%dg(%s)",
                    dialog.getContext().getString(FishManager.getFishName(info.maxFishType)),
                    info.maxfishWeight, df.format(maxFishGetTime)));
            Log.i("UserInfoDialog", String.format("MaxFish: %d, %d, %d", info.maxFishType, info.maxfishWeight, info.maxFishTime));

            // The address view is hidden on every successful query.
            View viewMaxFish = viewFinder.find(R.id.txt_addr);
            viewMaxFish.setVisibility(View.GONE);
            // NetworkManager turns the stored picture path into a full avatar URL before the image
            // is loaded into img_avatar.
            String avatarUrl = NetworkManager
                    .urlTranslateAvatar(info.picUrl);
            Log.i("UserInfoDialog", "avatarUrl:" + avatarUrl);
            ImageLoaderUtils.displayImage(avatarUrl, (ImageView) viewFinder
                    .find(R.id.img_avatar));
        }
    }

    @Override
    public void onQueryFailed(int result) {
        // The result code is mapped to a message resource shown against the owner activity, then
        // the dialog is dismissed.
        ToastUtils.show(dialog.getOwnerActivity(),
                NetworkManager.getErrorMessageId(result));

        dialog.dismiss();
    }

}
