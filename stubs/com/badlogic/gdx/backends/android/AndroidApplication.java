// Device/renderer stand-in for libGDX's Android backend, which needs a device's GL surface and its own
// native library. An Activity that runs the game's ApplicationListener on the main looper (create, then a
// render every 16 ms while resumed; time is the real clock, as the game's own timing is) with libGDX's headless parts: a 480x800 screen, a GL20 that draws
// nothing but reports success, Gdx.files internal reading the app's assets, Gdx.input keeping the input
// processor (so touches can be sent to the stage), and silent audio. Only the members the project calls.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidApplication extends Activity implements Application {
	static final long FRAME_MS = 16;

	protected ApplicationListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Array<Runnable> runnables = new Array<Runnable>();
	private final Graphics graphics = new ScreenGraphics();
	private final Audio audio = new MockAudio();
	private final Input input = new TouchInput();
	private Files files;
	private boolean created, resumed;
	private long lastFrame;
	private int logLevel = LOG_INFO;
	private ApplicationLogger logger;

	/**
	 * The config argument is ignored here, unlike libGDX's Android backend, which applies its
	 * settings such as useAccelerometer.
	 */
	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		GdxNativesLoader.load();
		this.listener = listener;
		files = new AssetFiles(getAssets());
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					// Every object the game asks for gets an id; every compile and link succeeds.
					if (args != null && args[args.length - 1] instanceof IntBuffer)
						((IntBuffer) args[args.length - 1]).put(0, 1);
					Class<?> type = method.getReturnType();
					return type == int.class ? 1 : type == boolean.class ? Boolean.TRUE : type == String.class ? "" : null;
				});
		Gdx.audio = audio;
		Gdx.input = input;
		Gdx.files = files;
		return new View(this);
	}

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!resumed) return;
			long now = System.nanoTime();
			if (!created) {
				created = true;
				listener.create();
				listener.resize(graphics.getWidth(), graphics.getHeight());
				lastFrame = now;
			}
			((ScreenGraphics) graphics).delta = (now - lastFrame) / 1e9f;
			lastFrame = now;
			Runnable[] pending;
			synchronized (runnables) {
				pending = runnables.toArray(Runnable.class);
				runnables.clear();
			}
			for (Runnable r : pending) r.run();
			listener.render();
			handler.postDelayed(this, FRAME_MS);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null) return;
		resumed = true;
		if (created) listener.resume();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		if (created && resumed) listener.pause();
		resumed = false;
		handler.removeCallbacks(frame);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created) listener.dispose();
		super.onDestroy();
	}

	public Context getContext() {
		return this;
	}

	@Override
	public ApplicationListener getApplicationListener() {
		return listener;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Files getFiles() {
		return files;
	}

	@Override
	public Net getNet() {
		// Gives null, unlike libGDX's Android backend, which returns its Net implementation.
		return null;
	}

	/**
	 * Logs straight to android.util.Log and ignores any logger set through setApplicationLogger,
	 * unlike libGDX, which routes logging through that logger.
	 */
	@Override
	public void log(String tag, String message) {
		if (logLevel >= LOG_INFO) Log.i(tag, message);
	}

	@Override
	public void log(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_INFO) Log.i(tag, message, exception);
	}

	@Override
	public void error(String tag, String message) {
		if (logLevel >= LOG_ERROR) Log.e(tag, message);
	}

	@Override
	public void error(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_ERROR) Log.e(tag, message, exception);
	}

	@Override
	public void debug(String tag, String message) {
		if (logLevel >= LOG_DEBUG) Log.d(tag, message);
	}

	@Override
	public void debug(String tag, String message, Throwable exception) {
		if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception);
	}

	@Override
	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	@Override
	public int getLogLevel() {
		return logLevel;
	}

	@Override
	public void setApplicationLogger(ApplicationLogger logger) {
		this.logger = logger;
	}

	@Override
	public ApplicationLogger getApplicationLogger() {
		return logger;
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public int getVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	@Override
	public long getJavaHeap() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	@Override
	public long getNativeHeap() {
		// Always 0 here, whereas libGDX reports the native heap's allocated size.
		return 0;
	}

	@Override
	public Preferences getPreferences(String name) {
		// Gives null, unlike libGDX, which returns preferences backed by SharedPreferences.
		return null;
	}

	@Override
	public Clipboard getClipboard() {
		// Gives null, unlike libGDX, which returns an Android clipboard.
		return null;
	}

	@Override
	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	@Override
	public void exit() {
		finish();
	}

	/**
	 * Listeners are dropped here, unlike libGDX, which keeps them and calls them on pause, resume
	 * and dispose.
	 */
	@Override
	public void addLifecycleListener(LifecycleListener listener) {
	}

	@Override
	public void removeLifecycleListener(LifecycleListener listener) {
	}

	/** A 480x800 portrait screen; delta is the time between frames. */
	static class ScreenGraphics extends MockGraphics {
		float delta;

		@Override
		public int getWidth() {
			return 480;
		}

		@Override
		public int getHeight() {
			return 800;
		}

		@Override
		public int getBackBufferWidth() {
			return getWidth();
		}

		@Override
		public int getBackBufferHeight() {
			return getHeight();
		}

		@Override
		public float getDeltaTime() {
			return delta;
		}

		@Override
		public int getFramesPerSecond() {
			return (int) (1000 / FRAME_MS);
		}
	}

	/** Keeps the input processor, so touches can be handed to it; no sensors. */
	static class TouchInput extends MockInput {
		InputProcessor processor;

		@Override
		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		@Override
		public InputProcessor getInputProcessor() {
			return processor;
		}
	}

	/** Internal files are the app's assets; the others are headless files. */
	static class AssetFiles implements Files {
		final AssetManager assets;
		final Files files = new HeadlessFiles();

		AssetFiles(AssetManager assets) {
			this.assets = assets;
		}

		@Override
		public FileHandle getFileHandle(String path, FileType type) {
			return type == FileType.Internal ? internal(path) : files.getFileHandle(path, type);
		}

		@Override
		public FileHandle classpath(String path) {
			return files.classpath(path);
		}

		@Override
		public FileHandle internal(String path) {
			return new AssetFileHandle(assets, path);
		}

		@Override
		public FileHandle external(String path) {
			return files.external(path);
		}

		@Override
		public FileHandle absolute(String path) {
			return files.absolute(path);
		}

		@Override
		public FileHandle local(String path) {
			return files.local(path);
		}

		@Override
		public String getExternalStoragePath() {
			return files.getExternalStoragePath();
		}

		@Override
		public boolean isExternalStorageAvailable() {
			return files.isExternalStorageAvailable();
		}

		@Override
		public String getLocalStoragePath() {
			return files.getLocalStoragePath();
		}

		@Override
		public boolean isLocalStorageAvailable() {
			return files.isLocalStorageAvailable();
		}
	}

	static class AssetFileHandle extends FileHandle {
		final AssetManager assets;

		AssetFileHandle(AssetManager assets, String path) {
			super(new File(path), FileType.Internal);
			this.assets = assets;
		}

		String assetPath() {
			return file.getPath().replace('\\', '/');
		}

		@Override
		public FileHandle child(String name) {
			return new AssetFileHandle(assets, new File(file, name).getPath());
		}

		@Override
		public FileHandle sibling(String name) {
			return parent().child(name);
		}

		@Override
		public FileHandle parent() {
			File parent = file.getParentFile();
			return new AssetFileHandle(assets, parent == null ? "" : parent.getPath());
		}

		@Override
		public InputStream read() {
			try {
				return assets.open(assetPath());
			} catch (IOException e) {
				throw new com.badlogic.gdx.utils.GdxRuntimeException("Error reading file: " + file, e);
			}
		}

		@Override
		public boolean exists() {
			try {
				read().close();
				return true;
			} catch (Exception e) {
				return false;
			}
		}
	}
}
