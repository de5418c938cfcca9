/*
 * Calls spawnRipples with 1 and 1F at fuPiao's current actor position, not at the stored fupiaoX
 * and fupiaoY.
 */
package velnelia.fishgame.game.screen;

class WaveSpawnRunnable implements Runnable {

    private final GameScreen screen;

    WaveSpawnRunnable(GameScreen screen){
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.spawnRipples(screen.fuPiao.getX(), screen.fuPiao.getY(), 1, 1F);
    }
}
