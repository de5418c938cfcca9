/*
 * Routes taps on the main menu buttons to main activity actions using each button's Integer tag.
 * Taps that come less than a second after the last accepted tap are ignored.
 */
package velnelia.fishgame.ui;

import android.util.Log;
import android.view.View;

/**
 * @ClassName: MainMenuClickListener
 * @Description: 首页菜单栏被点击后的事件处理器
 */
class MainMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // lastBackPress is shared with the activity and here holds the time of the last accepted
        // menu tap. Example: a tap accepted at 5000 ms, then a tap at 5600 gives 600 and is
        // dropped without updating the time, so a tap at 6100 gives 1100 and goes through.
        long clickTimeDelta = clickTime - activity.lastBackPress;
        Log.e("seebobber", "Click delta:" + ((Long) clickTimeDelta).toString());

        if (clickTimeDelta < 1000) {
            // 忽略时间太过接近的两次点击，说明是连击了
            Log.e("seebobber", "ignore click.");
        } else {
            // The time is recorded before dispatch, so a second tap during a slow action is still
            // filtered.
            activity.lastBackPress = clickTime;
            // Tags 0 to 8 map to the cases below; any other Integer is ignored, while a null tag
            // throws on unboxing.
            switch ((Integer) v.getTag()) {
                case 0: {
                    activity.startFishing();
                    break;
                }
                case 1: {
                    // 打开装备商店界面
                    activity.openGearShop();
                    break;
                }
                case 2: {
                    // 出售鱼
                    activity.doSellFish();
                    break;
                }
                case 3: {
                    // 进入排行榜页面
                    activity.doSort();
                    break;
                }
                case 4: {
                    // Tournament
                    activity.doTourney();
                    break;
                }
                case 5: {
                    // 选项管理
                    activity.doOptions();
                    break;
                }
                case 6: {
                    // 显示关于界面
                    activity.showAbout();
                    break;
                }
                case 7: {
                    activity.showExitDialog();
                    break;
                }
                case 8: {
                    activity.startPondSelect();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
