/*
 * Shows guide step 3 when run and changes nothing else.
 */
package velnelia.fishgame.game.screen;

class SetStageThreeTask implements Runnable {
    final GameScreen screen;

    SetStageThreeTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.showGuide(3);
    }
}
