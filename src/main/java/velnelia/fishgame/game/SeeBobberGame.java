package velnelia.fishgame.game;

import com.badlogic.gdx.Game;

import velnelia.fishgame.game.screen.GameScreen;

/**
 * The fishing game: one GameScreen, hosted by an Android activity that hands in its interface
 * before the game is created.
 */
public class SeeBobberGame extends Game {
	private SeeBobberInterface gameIntf;
	private GameScreen gameScreen;

	@Override
	public void create() {
		Assets.load();
		gameScreen = new GameScreen(this);
		setScreen(gameScreen);
	}

	@Override
	public void dispose() {
		super.dispose();
		if (gameScreen != null) {
			gameScreen.dispose();
		}
		Assets.dispose();
	}

	public SeeBobberInterface getGameIntf() {
		return gameIntf;
	}

	public void setGameIntf(SeeBobberInterface gameIntf) {
		this.gameIntf = gameIntf;
	}

	/**
	 * Null until create() has made the screen.
	 */
	public GameControlInterface getGameControlInterface() {
		return gameScreen;
	}
}
