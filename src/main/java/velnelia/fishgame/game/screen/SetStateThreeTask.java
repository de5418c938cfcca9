package velnelia.fishgame.game.screen;

/**
 * Only calls showGuide(3); no game state is set here.
 */
class SetStateThreeTask implements Runnable {
    final GameScreen screen;

    SetStateThreeTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.showGuide(3);
    }
}
