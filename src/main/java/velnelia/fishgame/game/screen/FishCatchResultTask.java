/*
 * Finishes a cast that reached the catch animation. It plays the catch sound, records the result,
 * and updates gear and pond stats for a real catch. It then uploads tourney data, keeps the record
 * fish and refreshes the top bar. A lucky fish opens roulette type 1, and it is checked first,
 * ahead of the five-day continuous award, which opens type 2. Both roulette cases set state 6 and
 * pause shake. Every other case returns to state 2.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class FishCatchResultTask implements Runnable {

    final GameScreen screen;

    FishCatchResultTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.yu.setMasked(true);

        if (!screen.configManager().isMaskMusic()) {
            Assets.sndGetFish.play();
        }

        int resultFishType = screen.stageManager().getCurFishType();
        int resultWeight = screen.stageManager().getCurWeight();
        // 99 表示没有鱼
        boolean isFishCaughtOk = resultFishType != 99;
        // Refresh fish data.
        screen.dataManager().refreshFishData(isFishCaughtOk, resultFishType, resultWeight);
        // 增加鱼的次数
        if (isFishCaughtOk) {
            screen.gearManager().addCurrentGearFishNum();
            screen.reportPondData();
        }
        // 上传比赛数据
        screen.getGameIntf().uploadTourneyDataSlient();
        // 记录最大重量鱼
        if (resultWeight > screen.dataManager().getMaxFishWeight()) {
            screen.dataManager().setMaxFish(resultWeight, resultFishType);
        }
        // 刷新top bar
        screen.refreshTopBar();

        if (screen.luckyFish) {
            screen.setState(6);
            Assets.sndWheel.play();
            screen.rouletteGroup.setVisible(true);
            screen.roulette.resetStatus();
            screen.roulette.setType(1);
            // 防止拨动手机 续钩
            screen.setShakePaused(true);
        } else if (screen.getGameIntf().shouldContinuousDayAward(5)) {
            screen.setState(6);
            Assets.sndWheel.play();
            screen.rouletteGroup.setVisible(true);
            screen.roulette.resetStatus();
            screen.roulette.setType(2);
            // 防止拨动手机 续钩
            screen.setShakePaused(true);
        } else {
            screen.setState(2);
        }

    }
}
