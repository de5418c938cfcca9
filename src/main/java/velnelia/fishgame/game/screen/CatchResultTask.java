/*
 * Finishes a cast without sound or roulette. It masks the fish actor and records the result. Only
 * for a real catch does it bump the current gear's catch count and report pond data. Then it
 * refreshes the top bar and returns to state 2.
 */
package velnelia.fishgame.game.screen;

class CatchResultTask implements Runnable {

    final GameScreen screen;

    CatchResultTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.yu.setMasked(true);
        // 99 表示没有鱼
        boolean isCatchOk = screen.stageManager().getCurFishType() != 99;
        // 保存当前鱼数据
        screen.dataManager().refreshFishData(isCatchOk, screen.stageManager().getCurFishType(),
                screen.stageManager().getCurWeight());
        // 增加鱼的次数
        if (isCatchOk) {
            screen.gearManager().addCurrentGearFishNum();
            screen.reportPondData();
        }
        // 设置状态
        screen.refreshTopBar();
        screen.setState(2);
    }
}
