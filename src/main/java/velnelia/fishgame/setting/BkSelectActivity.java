/*
 * Shows every built-in background as a thumbnail in five horizontal rows, one for each season
 * group plus night, and keeps the animated ones running only while the screen is in front.
 * onCreate builds each row through addBkViews, which asks the shared ConfigManager whether a
 * picture has frame animation. Animated pictures get a SceneAnimation driven by the activity's
 * single Handler and recorded in a list; static ones are decoded at reduced size. onPause stops
 * every recorded animation and clears the Handler's queue, and onResume restarts them only if
 * onPause ran first.
 */
package velnelia.fishgame.setting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.SceneAnimation;

public class BkSelectActivity extends Activity {
	/**
	 * Thumbnail size in pixels, set in onCreate from the screen height; both values must be set
	 * before addBkViews reads them.
	 */
	private int itemHeight = 0;
	private int itemWidth;
	private ConfigManager cfgManager = null;
	private LinearLayout springLayout;
	private LinearLayout summerLayout;
	private LinearLayout autumnLayout;
	private LinearLayout winterLayout;
	private LinearLayout nightLayout;

	private ImageButton backButton;
	private Handler handler;
	/**
	 * Holds every SceneAnimation started by startAnimation, so the lifecycle methods can stop and
	 * restart all of them together.
	 */
	private List animations;
	private MainApp app;
	/**
	 * True only between onPause and the next onResume, so the first onResume after onCreate does
	 * not start again the animations that addBkViews already started.
	 */
	private boolean animationsStopped = false;

	/**
	 * Creates one ImageView per picture name and appends it to the given row in array order; each
	 * name is resolved to a drawable id at run time by name lookup.
	 */
	private void addBkViews(String[] bkArray, LinearLayout layout) {
		ImageView[] bkViews = new ImageView[bkArray.length];
		for (int i = 0; i < bkViews.length; i++) {
			int resId = getResources().getIdentifier(bkArray[i], "drawable",
					getPackageName());
			bkViews[i] = new ImageView(this);

			// Animated pictures are shown through their frame ids, and the static id looked up
			// above is then not used; getAnimBk returns null for every name while a custom
			// background is active, so all thumbnails are then decoded as static pictures.
			int[] animFrames = cfgManager.getAnimBk(bkArray[i]);
			if (animFrames != null) {// 动画背景
				startAnimation(bkViews[i], animFrames);
			} else {// 静态背景
				// 压缩图片
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// Decodes at a quarter of the width and height, so one sixteenth of the pixels.
				opt.inSampleSize = 4;
				Bitmap bmp = BitmapFactory
						.decodeResource(getResources(), resId, opt);
				bkViews[i].setImageBitmap(bmp);
			}

			// Example: on a screen 800 pixels high each thumbnail is 120 by 192 pixels, with 10
			// pixels of margin on the left and right.
			LayoutParams params = new LayoutParams(itemWidth, itemHeight);
			params.setMargins(10, 0, 10, 0);
			bkViews[i].setLayoutParams(params);
			bkViews[i].setScaleType(ScaleType.FIT_XY);

			bkViews[i].setClickable(true);
			bkViews[i].setFocusable(true);
			// Stores the background name on the view; each listener instance is built with only
			// the activity, so the tag is the one value here that differs between thumbnails.
			bkViews[i].setTag(bkArray[i]);

			bkViews[i].setOnClickListener(new BkClickListener(this));

			layout.addView(bkViews[i]);
		}
	}

	/**
	 * Registers the animation before starting it so onPause can find and stop it.
	 */
	private void startAnimation(ImageView view, int[] frames) {
		SceneAnimation sceneAni = new SceneAnimation(handler, view, frames, 350);
		animations.add(sceneAni);

		sceneAni.start();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// handler, animations and cfgManager must be assigned before the first addBkViews call,
		// because startAnimation uses the first two and addBkViews the last.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bkselect);

		app = (MainApp) getApplication();
		cfgManager = app.getCfgManager();

		handler = new Handler();
		animations = new ArrayList();

		// Both sizes derive from the screen height only, so every thumbnail keeps the ratio 0.15
		// to 0.24.
		itemWidth = (int) (PubUnit.phoneHeight * 0.15);
		itemHeight = (int) (PubUnit.phoneHeight * 0.24);

		// Spring
		springLayout = (LinearLayout) this.findViewById(R.id.bkspringlayout);
		addBkViews(ConfigManager.bkArraySpring, springLayout);

		// Summer
		summerLayout = (LinearLayout) this.findViewById(R.id.bksummerlayout);
		addBkViews(ConfigManager.bkArraySummer, summerLayout);
		// Autumn
		autumnLayout = (LinearLayout) this.findViewById(R.id.bkautumnlayout);
		addBkViews(ConfigManager.bkArrayAutumn, autumnLayout);

		// Winter
		winterLayout = (LinearLayout) this.findViewById(R.id.bkwinterlayout);
		addBkViews(ConfigManager.bkArrayWinter, winterLayout);
		// Night
		nightLayout = (LinearLayout) this.findViewById(R.id.bknightlayout);
		addBkViews(ConfigManager.bkArrayNight, nightLayout);

		// Return Button
		backButton = (ImageButton) findViewById(R.id.btnbkback);
		PubUnit.adjustButtonBack(backButton);
		backButton.setOnClickListener(new BackClickListener(this));

	}

	@Override
	protected void onPause() {
		if (animations != null) {
			Iterator iter = animations.iterator();
			while (iter.hasNext()) {
				((SceneAnimation) iter.next()).stop();
			}
			// Clears everything queued on the shared Handler, including anything the animations
			// posted, so nothing runs while paused.
			handler.removeCallbacksAndMessages(null);
			animationsStopped = true;
		}

		StatService.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		StatService.onResume(this);
		super.onResume();
		// Restart the frame animations that onPause stopped.
		if (animations != null && animationsStopped) {
			// Restarts each recorded animation in the order it was created.
			Iterator iter = animations.iterator();
			while (iter.hasNext()) {
				((SceneAnimation) iter.next()).start();
			}
			animationsStopped = false;
		}
	}

}
