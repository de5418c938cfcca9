/*
 * Ends a cast with no catch. It pushes a take action through the stage manager with a very late
 * reaction time and reports result 6 to the screen. It then hides the float, sets rod state 4 and
 * plays the no-fish sound unless music is masked.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.data.FishPond;

class NoFishRunnable implements Runnable {

    private final GameScreen screen;

    NoFishRunnable(GameScreen screen){
        this.screen = screen;
    }

    @Override
    public void run() {
        FishPond pond = screen.configManager().getCurFishPond();
        screen.stageManager().handleTakeAction(pond, 100000L);// 以100000毫秒的反应时间处理提竿
        screen.handleFishResult(6);
        screen.fuPiao.setVisible(false); // 隐藏浮漂
        screen.yuGan.setState(4);
        if (!screen.configManager().isMaskMusic()) {
            Assets.sndNoFish.play();
        }
    }
}
