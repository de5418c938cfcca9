/*
 * Base class for the game's libGDX screens. Each one owns a scene2d Stage on an ExtendViewport 480
 * world units wide. Every frame it clears to black, then acts and draws the stage. Input goes to
 * the stage only between show and hide.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public abstract class BaseScreen implements Screen {
	
	public static final String TAG = "BaseScreen";
	
	public static final int WIDTH = 480;
	public static final int HEIGHT = 720;
	
	Game game;
	
	protected Stage stage;
	
	public BaseScreen(Game game) {
		this.game = game;
		// A minimum width of 480 and a minimum height of 0 keep the world width fixed and let the
		// height follow the window's aspect. For a 1080x1920 window the scale is 1080/480 = 2.25,
		// so the world is 480 by about 853.
		ExtendViewport viewport = new ExtendViewport(WIDTH, 0f);
		stage = new Stage(viewport);
		
		Gdx.app.log(TAG, String.format("Screen width: %d, height: %d", Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
		Gdx.app.log(TAG, String.format("View world width: %f, height: %f", viewport.getWorldWidth(), viewport.getWorldHeight()));
		Gdx.app.log(TAG, String.format("Stage width: %f, height: %f", stage.getWidth(), stage.getHeight()));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (stage != null) {
			stage.act(delta);
			stage.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
		Gdx.app.log(TAG, String.format("resize(): (%d, %d)", width, height));
		// Passing true re-centres the camera after each resize, so world (0,0) stays at the
		// bottom-left corner of the viewport.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
		// Clearing the processor means a hidden screen's stage gets no touches until show sets it
		// again.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
