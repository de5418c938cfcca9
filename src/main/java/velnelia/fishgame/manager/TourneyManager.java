/*
 * Handles entering and paying for tourneys. It works out a tourney's state from server time,
 * charges the fee while writing the local tourney and result rows, and routes the player into the
 * game. enterTourney checks both the stored and the real state, then starts the game for a held
 * ticket, writes a free result row for a zero fee, or shows the buy dialog, whose listener later
 * calls buyTicket and starts the game. The two enterTourney overloads follow the same steps, and
 * the DialogFragment one also needs a nonblank user name.
 */
package velnelia.fishgame.manager;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Set;

import velnelia.fishgame.R;
import velnelia.fishgame.db.FishPondDB;
import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.game.data.TourneyResultLocal;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.ui.base.DialogFragment;
import velnelia.fishgame.ui.pay.NoMoneyDialog;
import velnelia.fishgame.ui.service.NotifyUtils;
import velnelia.fishgame.ui.tourney.TourneyBuyTicketDialog;
import velnelia.fishgame.utils.ToastUtils;

/**
 * 锦标赛管理
 */
public class TourneyManager {

    /**
     * 获取锦标赛实际状态
     */
    public static int getRealState(Context context, Tourney tourney) {
        // Falls back to the device clock when context is null; otherwise the server-corrected time
        // from ServerTimeManager is used.
        long nowMs = System.currentTimeMillis();
        if (context != null) {
            ServerTimeManager serverTimeManager = ServerTimeManager.getInstance(context);
            nowMs = serverTimeManager.getServerNow();
        }
        // duration is in minutes; e.g. a start of 1,000,000 ms and a duration of 30 give 1,000,000
        // + 1,800,000 = 2,800,000 ms.
        long endMs = tourney.startTime + tourney.duration * 60L * 1000L;
        // 3 after the end, 1 before the start, 2 in between; exactly at the start or at the end
        // counts as 2.
        int realState = nowMs > endMs ?
                3 :
                (nowMs < tourney.startTime ? 1 : 2);
        return realState;
    }

    /**
     * 购买锦标赛门票
     */
    public static boolean buyTicket(FragmentActivity context, Tourney tourney) {

        // 检查财富
        DataManager dataManager = DataManager.getInstance(context);
        // The fee is checked before any write, so a shortfall shows the no-money dialog and
        // returns false with nothing stored.
        if (dataManager.getAllScore() < tourney.getFee()) {
            NoMoneyDialog.createDialog(context, 7).show();
            return false;
        }

        // 保存锦标赛到数据库
        TourneyDB.insert(context, tourney, true);

        // 添加到锦标赛结果
        ConfigManager configManager = ConfigManager.getInstance(context);
        TourneyResultLocal resultLocal = new TourneyResultLocal();
        resultLocal.setTourneyId(tourney.getId());
        resultLocal.setUserId(configManager.getUserId());

        // The tourney row is already saved at this point; only a positive result-row id leads to
        // charging and the true result.
        long id = TourneyResultLocalDB.insert(context, resultLocal, true);

        if (id > 0) {
            // 扣款
            dataManager.spendMoney(tourney.getFee());

            // 如果锦标赛在3分钟内开始，则添加到已提醒列表，不再提醒
            if (tourney.getStartTime() - System.currentTimeMillis() < 3 * 60 * 1000) {
                // Uses the device clock rather than server time; a tourney that starts within 3
                // minutes, or has already started (negative difference), is added to the saved
                // notified-tourney set.
                Set<Integer> notifiedTourneyIds = NotifyUtils.loadNotifiedTourneys(context);
                notifiedTourneyIds.add(tourney.id);
                NotifyUtils.saveNotifiedTourneys(context, notifiedTourneyIds);
            }

            // 在线程中报告钓鱼成绩
            new Thread(new TourneyTicketReportTask(dataManager, context)).start();
            Log.i("TourneyManager", String.format("Buy tourney ticket successful. Tourney: %s, Type: %d", tourney.getName(),
                    tourney.getType()));

            // The fish-gain report runs on its own thread and is not awaited, so true does not
            // depend on it.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取锦标赛门票
     */
    public static int getTourneyFee(Context context, Tourney tourney) {
        // Returns -1 when the tourney's pond is not in the local pond database.
        FishPond fishPond = FishPondDB.queryById(context, tourney.getPondId());
        if (fishPond == null) {
            return -1;
        }

        // Fee is the pond's day price plus prize times award players; e.g. day price 50, prize 100
        // and 3 players give 50 + 300 = 350.
        int prizeFee = tourney.getPrize() * tourney.getAwardPlayers();
        return fishPond.getPriceDay() + prizeFee;
    }

    /**
     * 进入锦标赛
     *
     * @param tourney  锦标赛
     * @return         返回是否进入
     */
    public static boolean enterTourney(FragmentActivity context, Tourney tourney) {

        Log.i("TourneyManager", "enterTourney: " + tourney.getName());

        if (context == null) {
            Log.i("TourneyManager", "activity is null");
            return false;
        }

        // 检查是否在报名中或进行中
        if (tourney.getState() != 1 &&
                tourney.getState() != 2) {
            // 非报名及进行中的锦标赛不允许参加
            ToastUtils.show(context, context.getString(R.string.tourney_state_error));
            return false;
        }

        // 检查实际锦标赛状态
        int realState = TourneyManager.getRealState(context, tourney);
        // Both the stored state and the one recomputed from time must be 1 or 2; a stored 2 whose
        // end has passed gives real state 3 and is refused.
        if (realState != 1 &&
                realState != 2) {
            // 非报名及进行中的锦标赛不允许参加
            ToastUtils.show(context, context.getString(R.string.tourney_state_error));
            return false;
        }

        ConfigManager configManager = ConfigManager.getInstance(context);
        // 已购票，直接进入
        int tourneyId = tourney.getId();
        // An existing local result row for this tourney and user counts as a held ticket, free
        // ones included.
        TourneyResultLocal resultLocal = TourneyResultLocalDB.queryById(context, tourneyId, configManager.getUserId());
        if (resultLocal == null) {
            // 费用大于0则购票，否则直接报名
            if (tourney.getFee() > 0) {
                // The purchase happens later in the dialog's listener; this method returns true as
                // soon as the dialog is shown.
                final TourneyBuyTicketDialog dialog = TourneyBuyTicketDialog.createDialog(context, tourney);
                dialog.setOnBuyClicked(new TourneyBuyTicketClickListener(dialog, context, tourney));
                dialog.show();
            } else {
                // 费用为0，则直接插入本地锦标赛门票记录
                TourneyResultLocal localResult = new TourneyResultLocal();
                localResult.setTourneyId(tourney.getId());
                localResult.setUserId(configManager.getUserId());
                // A free tourney needs no dialog: the result row is written here and the game
                // starts at once.
                long lTicketId = TourneyResultLocalDB.insert(context, localResult, true);
                Log.i("TourneyManager", String.format("Tourney Fee is 0, insert TourneyResultLocal directy, inserted: %d", lTicketId));

                // 报名
                WaitingActivity.startGame(context, tourney);
            }
        } else {
            // 已购票，包括免费门票，则直接进入
            WaitingActivity.startGame(context, tourney);
        }

        // True means the game was started or the buy dialog shown, not that a ticket was bought.
        return true;
    }

    /**
     * Same flow as the activity overload, but it also refuses a blank user name and starts the
     * game from the fragment.
     */
    public static boolean enterTourney(DialogFragment fragment, Tourney tourney) {

        Log.i("TourneyManager", "enterTourney: " + tourney.getName());

        if (fragment == null || fragment.getActivity() == null) {
            Log.i("TourneyManager", "activity is null");
            return false;
        }

        // 检查玩家名
        ConfigManager configManager = ConfigManager.getInstance(fragment.getActivity());
        // trim() also catches names made only of spaces; getUserName must not return null here.
        if (TextUtils.isEmpty(configManager.getUserName().trim())) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.no_nick));
            return false;
        }

        // 检查是否在报名中或进行中
        if (tourney.getState() != 1 &&
                tourney.getState() != 2) {
            // 非报名及进行中的锦标赛不允许参加
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.tourney_state_error));
            return false;
        }

        // 检查实际锦标赛状态
        int realState = TourneyManager.getRealState(fragment.getActivity(), tourney);
        if (realState != 1 &&
                realState != 2) {
            // 非报名及进行中的锦标赛不允许参加
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.tourney_state_error));
            return false;
        }

        // 已购票，直接进入
        int tourneyId = tourney.getId();
        // The activity comes from the fragment on each call and was checked to be non-null above.
        TourneyResultLocal resultLocal = TourneyResultLocalDB.queryById(fragment.getActivity(), tourneyId, configManager.getUserId());
        if (resultLocal == null) {
            // 费用大于0则购票，否则直接报名
            if (tourney.getFee() > 0) {
                final TourneyBuyTicketDialog dialog = TourneyBuyTicketDialog.createDialog(fragment.getActivity(), tourney);
                dialog.setOnBuyClicked(new TourneyBuyTicketFragmentClickListener(dialog, fragment, tourney));
                dialog.show();
            } else {
                // 费用为0，则直接插入本地锦标赛门票记录
                TourneyResultLocal localResult = new TourneyResultLocal();
                localResult.setTourneyId(tourney.getId());
                localResult.setUserId(configManager.getUserId());
                long lTicketId = TourneyResultLocalDB.insert(fragment.getActivity(), localResult, true);
                Log.i("TourneyManager", String.format("Tourney Fee is 0, insert TourneyResultLocal directy, inserted: %d", lTicketId));

                // 报名
                WaitingActivity.startGame(fragment, tourney);
            }
        } else {
            // 已购票，包括免费门票，则直接进入
            WaitingActivity.startGame(fragment, tourney);
        }

        return true;
    }
}
