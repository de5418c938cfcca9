/*
 * Spawns ripples at fuPiao's position as read at run time, passing 1 and 1.0.
 */
package velnelia.fishgame.game.screen;

class ShowSplashAtBobberTask implements Runnable {
    final GameScreen screen;

    ShowSplashAtBobberTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.spawnRipples(this.screen.fuPiao.getX(), this.screen.fuPiao.getY(), 1, 1.0F);
    }
}
