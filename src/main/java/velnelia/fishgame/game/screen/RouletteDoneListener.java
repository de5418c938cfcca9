/*
 * Finishes the roulette after it stops. It credits prizeValue as score, refreshes the top bar,
 * reports the prize and hides the roulette. For prize 2 it also updates continuous-day award 5. It
 * then resumes shake and returns to state 2.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.actor.RouletteActor;

// 转盘事件监听回调，处理奖励及后续结束动作
class RouletteDoneListener implements RouletteActor.OnRotateDoneListener {

    private final GameScreen screen;

    RouletteDoneListener(GameScreen screen){
        this.screen = screen;
    }

    @Override
    public void onDone(int prize, int prizeValue) {
        screen.dataManager().prizeScore(prizeValue);
        screen.refreshTopBar();// 积分变化刷新
        screen.getGameIntf().reportGetLuckyCoin(prize, prizeValue);
        // 隐藏转盘
        screen.rouletteGroup.setVisible(false);

        if (prize == 2) {
            screen.getGameIntf().updateContinuousDayAward(5, prizeValue);
        }

        // 恢复抖动
        screen.setShakePaused(false);
        screen.setState(2);
    }
}
