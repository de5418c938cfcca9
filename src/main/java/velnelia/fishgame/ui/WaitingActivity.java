/*
 * Shows a short waiting screen before fishing starts, and offers static entry points that set the
 * pond or tourney and open that screen. The startGame overloads write the current pond or tourney
 * into ConfigManager. startGameActivity or startGameFragment then open this activity for result
 * with request code 100 once game resources are valid; otherwise a download dialog is shown whose
 * finish listener starts it later. onCreate schedules WaitingToBobberTask after 500 ms, and
 * onDestroy removes that task so it cannot run after the activity is gone.
 */
package velnelia.fishgame.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.GameResourceManager;

public class WaitingActivity extends FragmentActivity {

	private final int delayMillis = 500;

	private Handler handler;

	private Runnable waitingTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waiting);
		FishPond fishPond = ConfigManager.getInstance(this).getCurFishPond();
		String str;
		// Pond types 1 and 19999 get a tip without the pond name, and every other type formats the
		// pond's name into the tip.
		if (fishPond.getPondType() != 1
				&& fishPond.getPondType() != 19999) {
			str = String.format(getString(2131165888),
					fishPond.getName());
		} else {
			str = String.format(getString(2131165897));
		}

		TextView txtWaitingTip = (TextView) findViewById(R.id.txt_waiting);

		txtWaitingTip.setText(str);

		handler = new Handler();
		waitingTask = new WaitingToBobberTask(this);
		handler.postDelayed(waitingTask, delayMillis);
	}

	@Override
	protected void onDestroy() {
		if (handler != null && waitingTask != null) {
			handler.removeCallbacks(waitingTask);
		}
		super.onDestroy();
	}

	public static void startGameActivity(final Activity activity) {
		// The cached gameResourceValid flag skips the resource check. Otherwise checkGameResource
		// decides between starting at once and offering the download.
		if (GameResourceManager.gameResourceValid) {
			Intent mIntent = new Intent(activity, WaitingActivity.class);
			activity.startActivityForResult(mIntent, 100);
			return;
		}

		if (GameResourceManager.checkGameResource(activity)) {
			Intent mIntent = new Intent(activity, WaitingActivity.class);
			activity.startActivityForResult(mIntent, 100);
		} else {
			DownloadGameResDialog dialog = new DownloadGameResDialog();
			dialog.setOnDownloadFinishedListener(new StartWaitingClickListener(
					activity));
			// The download dialog is added only when the caller is a FragmentActivity, so for any
			// other activity no dialog appears. commitAllowingStateLoss lets the add go through
			// even after the activity's state has been saved.
			if (activity instanceof FragmentActivity) {
				FragmentManager fm = ((FragmentActivity) activity)
						.getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(dialog, null);
				ft.commitAllowingStateLoss();
			}
		}

	}

	/**
	 * Same flow as startGameActivity, but the result returns to the fragment and the download
	 * dialog is shown through show instead of a manual transaction.
	 */
	public static void startGameFragment(Fragment fgt) {
		FragmentActivity activity = fgt.getActivity();
		if (GameResourceManager.gameResourceValid) {
			Intent mIntent = new Intent(activity, WaitingActivity.class);
			fgt.startActivityForResult(mIntent, 100);
			return;
		}

		if (GameResourceManager.checkGameResource(activity)) {
			Intent mIntent = new Intent(activity, WaitingActivity.class);
			fgt.startActivityForResult(mIntent, 100);
		} else {
			DownloadGameResDialog dialog = new DownloadGameResDialog();
			dialog.setOnDownloadFinishedListener(new FragmentStartWaitingClickListener(
					fgt));
			if (activity instanceof FragmentActivity) {
				FragmentManager fm = ((FragmentActivity) activity)
						.getSupportFragmentManager();
				dialog.show(fm, "");
			}
		}
	}

	/** 启动单机垂钓 */
	public static void startGame(Activity activity, FishPond fishPond) {
		// Clearing the tourney marks this as a pond game. The tourney overloads below set only the
		// tourney and leave the current pond as it was.
		ConfigManager configManager = ConfigManager.getInstance(activity);
		configManager.setCurFishPond(fishPond);
		configManager.setCurTourney(null);
		startGameActivity(activity);
	}

	/** 启动排位赛 */
	public static void startGame(Activity activity, Tourney tourney) {
		ConfigManager.getInstance(activity).setCurTourney(tourney);
		startGameActivity(activity);
	}

	/** 启动单机垂钓 */
	public static void startGame(Fragment fgt, FishPond fishPond) {
		// Same pond setup as the activity overload. The pond is set and the tourney cleared before
		// the fragment flow opens the waiting screen.
		ConfigManager configManager = ConfigManager.getInstance(fgt.getActivity());
		configManager.setCurFishPond(fishPond);
		configManager.setCurTourney(null);
		startGameFragment(fgt);
	}

	/** 启动排位赛 */
	public static void startGame(Fragment fgt, Tourney tourney) {
		ConfigManager.getInstance(fgt.getActivity()).setCurTourney(tourney);
		startGameFragment(fgt);
	}
}
