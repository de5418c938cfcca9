/*
 * Handles every touch on its actor according to the rod state. State 1 casts, state 3 strikes a
 * bite, states 8 and 9 open the line-break and rod-break dialogs, and other states are ignored. A
 * cast picks a fish stage from the current bait, plus the lure when a feed is valid. It reloads
 * stages when either changed since the last cast, starts the stage and moves the screen to state
 * 1. A strike measures the reaction time from water entry and lets the stage manager decide
 * between a catch, which enters state 3, and a miss.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.fishgear.Bait;
import velnelia.fishgame.game.data.fishgear.Lure;

class TouchDownListener extends InputListener {

    private final GameScreen screen;

    TouchDownListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        FishPond pond = screen.configManager().getCurFishPond();
        switch (screen.yuGan.getState()) {
            case 1:
                // 抛竿
                if (screen.getState() != 2) return true;
                // Cleared first, so a cast that fails below leaves fishStage null rather than
                // holding the previous stage.
                screen.fishStage = null;
                int curLure = 0;
                Lure cur2 = null;
                // With no valid feed, the lure stays null and its id stays 0, and that 0 is what
                // gets compared with lastLureId.
                if (screen.stageManager().isFeedValid()) {
                    cur2 = (Lure) screen.gearManager().getGearById(screen.stageManager().getCurLureId());
                    curLure = cur2.id;
                }
                // An id of 0 or below means no bait is available and leads to the no-bait dialog.
                int curBaitId = screen.gearManager().getOneBait();
                if (curBaitId > 0) {
                    Bait cur1 = (Bait) screen.gearManager().getGearById(curBaitId);
                    Gdx.app.log("seebobber", String.format("curBaitId: %d", curBaitId));
                    // 饵料或鱼饵变化时更新
                    if (curLure != screen.lastLureId || curBaitId != screen.lastBaitId) {
                        screen.reloadStages(pond, cur2, cur1);
                    }
                    // lastBaitId and lastLureId are recorded only on this path, so during
                    // first-time casts they keep older values.
                    if (!screen.stageManager().isFirstTime()) {
                        screen.fishStage = screen.stageManager().getNewStage(pond, cur1, cur2);
                        screen.lastBaitId = curBaitId;
                        screen.lastLureId = curLure;
                    } else {
                        int appRunTimes = screen.stageManager().getRunTimes();
                        // 前几次运行取固定的阶段
                        screen.fishStage = screen.stageManager().getFirstStage(appRunTimes);
                        screen.stageManager().incRunTimes();
                        // The count is checked after it is incremented, so the fixed first stages
                        // end once the count reaches 3.
                        if (screen.stageManager().getRunTimes() >= 3) {
                            screen.stageManager().setFirstTime(false);
                        }
                    }
                    // Without a stage, the rod stays in state 1 and the screen in state 2, so the
                    // next touch tries again.
                    if (screen.fishStage == null) {
                        Gdx.app.log("seebobber", String.format("fishStage is null."));
                        return true;
                    }
                    Gdx.app.log("seebobber", String.format("fishStage: %d", screen.fishStage.getId()));
                    // Night mode is on only when it is night time and the config also enables it.
                    boolean nightMode = false;
                    if (screen.isNightTime()) {
                        nightMode = screen.configManager().isEnableNightMode();
                    }
                    screen.stageManager().initCurStage(screen.fishStage, pond, cur1, cur2, nightMode);
                    if (screen.fishStage != null) {
                        screen.yuGan.setState(2);
                        screen.guideGroup.setVisible(false);
                        if (!screen.configManager().isMaskVibrator()) {
                            // The pattern {0, 400} with repeat -1 vibrates once for 400 ms with no
                            // initial delay.
                            Gdx.input.vibrate(new long[] {0, 400}, -1);
                        }
                        // State 1 marks a cast in progress; further cast touches are rejected
                        // until the screen returns to state 2.
                        screen.setState(1);
                    }
                } else {
                    // 无鱼饵
                    screen.getGameIntf().showNoBaitDialog();
                    // Shake is paused here and is not resumed in this listener.
                    screen.setShakePaused(true);
                }
                break;

            case 3:
                // 上钩时点击，记录点击时间
                screen.clickTime = System.currentTimeMillis();

                if (!screen.configManager().isMaskVibrator()) {
                    Gdx.input.vibrate(new long[] {0, 400}, -1);
                }

                // The reaction time is the click time minus the water-entry time and the float's
                // timing error; for example, click 5000, entry 3000 and error 200 give 1800 ms.
                long time = screen.clickTime - screen.enterWaterTime - screen.fuPiao.getTimeError();
                Gdx.app.log("seebobber", String.format("Click Time: %d, CurRanDelay: %d", time, screen.stageManager().getCurRanDelay()));

                screen.stageManager().handleTakeAction(pond, time);

                // After handleTakeAction, a current take time of 0 is treated as a successful
                // hook.
                if (screen.stageManager().getCurTakeTime() == 0) {
                    screen.fishScore = screen.stageManager().getCurWeight();
                    Gdx.app.log("seebobber", String.format("mFishWeight: %d", screen.fishScore));

                    screen.yu.setYuType(screen.fishStage.getFishType());
                    screen.yu.setWeight(screen.fishScore);
                    // The rod state is derived from the catch weight through getStateByWeight.
                    screen.yuGan.setState(screen.yuGan.getStateByWeight(screen.fishScore));
                    // 隐藏浮漂
                    screen.fuPiao.setVisible(false);
                    // Clearing the actions stops any running float animation as well as hiding the
                    // float.
                    screen.fuPiao.clearActions();
                    screen.playFishRunning();
                    screen.setState(3);
                } else {
                    // 没钓到鱼
                    screen.yuGan.setState(4);

                    if (!screen.configManager().isMaskMusic()) {
                        Assets.sndNoFish.play();
                    }
                    screen.fuPiao.setVisible(false);
                    screen.fuPiao.clearActions();
                }
                break;

            case 8:
                // Rod states 8 and 9 only open a dialog and pause shake; the rod state is not
                // changed here.
                screen.getGameIntf().showLineBreakDialog();
                screen.setShakePaused(true);
                break;
            case 9:
                screen.getGameIntf().showYuganBreakDialog();
                screen.setShakePaused(true);
                break;
        }
        // Returning true consumes every touch-down, including ignored states, so this listener
        // also receives the later events for that pointer.
        return true;
    }
}
