package velnelia.fishgame.game.screen;

class HideSpeechActorsTask implements Runnable {
    final GameScreen screen;

    HideSpeechActorsTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        // Hides both speech bubbles and drops their queued actions; a bubble that is already
        // hidden is left alone.
        if (screen.speechActor.isVisible()) {
            screen.speechActor.setVisible(false);
            screen.speechActor.clearActions();
        }
        if (screen.secondSpeechActor.isVisible()) {
            screen.secondSpeechActor.setVisible(false);
            screen.secondSpeechActor.clearActions();
        }
    }
}
