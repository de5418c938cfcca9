/*
 * Handles tournament entry: buying a ticket, working out a tourney's live phase from server time,
 * sending the player either to a ticket dialog or straight into the waiting screen, and pricing a
 * tourney from its pond. Both enterTourney overloads follow the same path: the stored state must
 * be 1 or 2, then getRealState must also give 1 or 2, then the presence of a local result row
 * decides whether a ticket is still needed. buyTicket writes that result row, so after a
 * successful purchase the next enterTourney call goes straight to the game.
 */
package velnelia.fishgame.data;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.ui.base.DialogFragment;
import velnelia.fishgame.ui.tourney.TourneyBuyTicketDialog;
import velnelia.fishgame.utils.ToastUtils;

/**
 * 比赛管理类
 */
public class TourneyManager {

    /**
     * 购买比赛门票
     * @param activity  Activity
     * @param tourney   比赛
     * @return boolean
     */
    public static boolean buyTicket(Activity activity, Tourney tourney) {
        boolean resultFlag = false;
        MainApp mainApp = (MainApp) activity.getApplication();
        DataManager dataManager = DataManager.getInstance(activity);
        ConfigManager configManager = ConfigManager.getInstance(activity);
        GoodsManager goodsManager = GoodsManager.getInstance(activity);

        // The score check runs before anything is written, so a short balance leaves the database
        // untouched; e.g. a score of 80 against a fee of 100 shows a toast and returns false.
        if (dataManager.getAllScore() < tourney.getFee()) { // 积分不足以购买门票
            ToastUtils.show(activity, 2131165833);
            return false;
        }

        // The tourney row is stored first, then an empty result keyed by the tourney id; that
        // result row is what enterTourney later looks up to treat the ticket as bought.
        TourneyDB.insert(activity, tourney, true);
        TourneyResultLocal result = new TourneyResultLocal();
        result.setTourneyId(tourney.getId());
        long resultId = TourneyResultLocalDB.insert(activity, result, true);
        // Score is spent and the sync thread started only when the result insert returned a
        // positive row id; otherwise false is returned without charging.
        if (resultId > 0) {
            dataManager.spendMoney(tourney.getFee());
            // The sync runs on its own thread so this method returns without waiting for it.
            new Thread(new BuyTicketSyncRunnable(dataManager, configManager, goodsManager, activity)).start();

            resultFlag = true;
            Log.i("TourneyManager", String.format("Buy tourney ticket successful. Tourney: %s, Type: %d",
                    tourney.getName(), tourney.getType()));
        }
        return resultFlag;
    }

    /**
     * 根据当前时间（优先使用服务器时间）计算比赛实际状态
     * @return 1: 未开始, 2: 进行中, 3: 已结束
     */
    public static int getRealState(Context context, Tourney tourney) {
        // The device clock is used only when context is null; otherwise the server's current time
        // replaces it.
        long nowTime = System.currentTimeMillis();
        if (context != null) {
            ServerTimeManager timeManager = ServerTimeManager.getInstance(context);
            nowTime = timeManager.getServerNow();
        }
        // Duration is in minutes, converted with long arithmetic; e.g. a start of 1,000,000 ms and
        // 30 minutes gives an end of 2,800,000 ms. Both the start and the end instant count as
        // running (state 2), because the comparisons are strict.
        long endTime = tourney.startTime + tourney.duration * 60L * 1000L;
        if (nowTime > endTime) {
            return 3;
        } else if (nowTime < tourney.startTime) {
            return 1;
        } else {
            return 2;
        }
    }

    public static boolean enterTourney(Activity context, Tourney tourney) {
        boolean resultFlag = false;
        Log.i("TourneyManager", "enterTourney: " + tourney.getName());
        if (context == null) {
            Log.i("TourneyManager", "activity is null");
            return false;
        }

        // Both the stored state and the time-derived state must be 1 or 2, so a stored state of 3
        // refuses entry even while the clock says running.
        if (tourney.getState() == 1 || tourney.getState() == 2) {
            int curState = getRealState(context, tourney);
            if (curState == 1 || curState == 2) { // 可以进入
                TourneyResultLocal result = TourneyResultLocalDB.queryById(context, tourney.getId());
                // A ticket is asked for only when no local result exists and the fee is positive;
                // free tourneys enter directly without a result row. A true return means the
                // dialog was shown or the game started, not that a ticket was bought.
                if (result == null && tourney.getFee() > 0) { // 没购买门票过，需要购买
                    final TourneyBuyTicketDialog dialog = TourneyBuyTicketDialog.createDialog(context, tourney);
                    dialog.setOnBuyClicked(new ActivityBuyTicketListener(context, tourney, dialog));
                    dialog.show();
                } else {                                      // 直接进入
                    WaitingActivity.startGame(context, tourney);
                }
                resultFlag = true;
            } else {
                ToastUtils.show(context, context.getString(2131165909));
            }
        } else {
            ToastUtils.show(context, context.getString(2131165909));
        }
        return resultFlag;
    }

    /**
     * Same flow as the Activity overload, launched from a DialogFragment, with the extra rule that
     * the player must have a user name before entering.
     */
    public static boolean enterTourney(final DialogFragment dialog, Tourney tourney) {
        boolean resultFlag = false;
        Log.i("TourneyManager", "enterTourney: " + tourney.getName());
        if (dialog == null || dialog.getActivity() == null) {
            Log.i("TourneyManager", "activity is null");
            return false;
        }

        ConfigManager configManager = ConfigManager.getInstance(dialog.getActivity());
        String userName = configManager.getUserName();
        // The name is trimmed before the check, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(userName.trim())) {
            ToastUtils.show(dialog.getActivity(), dialog.getString(2131165962));
            return false;
        }
        if (tourney.getState() == 1 || tourney.getState() == 2) {
            int curState = getRealState(dialog.getActivity(), tourney);
            if (curState == 1 || curState == 2) { // 可以进入
                TourneyResultLocal result = TourneyResultLocalDB.queryById(dialog.getActivity(), tourney.getId());
                if (result == null && tourney.getFee() > 0) { // 没购买门票过，需要购买
                    final TourneyBuyTicketDialog buyDialog = TourneyBuyTicketDialog.createDialog(dialog.getActivity(), tourney);
                    buyDialog.setOnBuyClicked(new FragmentBuyTicketListener(dialog, tourney, buyDialog));
                    buyDialog.show();
                } else {                                      // 直接进入
                    WaitingActivity.startGame(dialog, tourney);
                }
                resultFlag = true;
            } else {
                ToastUtils.show(dialog.getActivity(), dialog.getString(2131165909));
            }
        } else {
            ToastUtils.show(dialog.getActivity(), dialog.getString(2131165909));
        }
        return resultFlag;
    }

    /**
     * 计算比赛报名费
     * @param cxt     Context
     * @param tourney 比赛
     * @return -1表示鱼塘不存在，不能计算费用
     */
    public static int getTourneyFee(Context cxt, Tourney tourney) {
        FishPond pond = FishPondDB.queryById(cxt, tourney.getPondId());
        if (pond == null) {
            return -1;
        }
        // Fee is the pond's daily price plus prize times awarded players; e.g. price 200, prize 50
        // and 3 players give 350.
        return pond.getPriceDay() + tourney.getPrize() * tourney.getAwardPlayers();
    }
}
