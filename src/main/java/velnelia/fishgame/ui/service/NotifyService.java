/*
 * Runs as a bound service that checks on a repeating timer for tourneys starting soon and posts a
 * notification for each new one found. onCreate starts a loop on a main-thread Handler:
 * TourneyCheckRunnable calls checkTourneys and reposts itself until onDestroy removes it. Bound
 * clients send MSG_UPDATE_TOURNEY through the Messenger, and TourneyMessageHandler stores that ID
 * in curTourneyId, which checkTourneys then leaves out. IDs already notified are kept through
 * NotifyUtils, so a tourney is not announced again while it stays in the window.
 */
package velnelia.fishgame.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import velnelia.fishgame.R;
import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.db.TourneyResultLocalDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.ui.DummyActivity;
import velnelia.fishgame.utils.preference.DBPreferenceUtils;

public class NotifyService extends Service {

	/**
	 * Value a client puts in Message.what to set curTourneyId; the ID travels in arg1.
	 */
	public static final int MSG_UPDATE_TOURNEY = 1;

	/**
	 * -1 means no current tourney; any other value is left out when checkTourneys picks what to
	 * notify.
	 */
	int curTourneyId = -1;

	/**
	 * Its binder is what onBind returns, so bound clients reach TourneyMessageHandler only by
	 * sending messages.
	 */
	final Messenger messenger = new Messenger(new TourneyMessageHandler(this));

	Handler refreshHandler;
	/**
	 * One shared instance, so the same object is posted, reposted and later removed by
	 * removeCallbacks.
	 */
	Runnable checkRunnable = new TourneyCheckRunnable(this);

	@Override
	public IBinder onBind(Intent intent) {
		Log.v("NotifyService", "NotifyService onBind()");
		return messenger.getBinder();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v("NotifyService", String.format(
				"NotifyService onStartCommand(), flags: %d, startId: %d", flags,
				startId));

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.v("NotifyService",
				String.format("NotifyService onStart(), startId: %d", startId));
		super.onStart(intent, startId);
	}

	@Override
	public void onCreate() {
		Log.v("NotifyService", "NotifyService onCreate()");
		super.onCreate();

		// Created on the main thread, so each check, including its database queries, runs there;
		// the first check comes one interval (10 s) after creation, not at once.
		refreshHandler = new Handler();
		refreshHandler.postDelayed(checkRunnable, getRefreshInterval());
	}

	@Override
	public void onDestroy() {
		Log.v("NotifyService", "NotifyService onDestroy()");

		// Stops the self-reposting loop; without it the runnable would keep firing against a
		// destroyed service.
		refreshHandler.removeCallbacks(checkRunnable);

		super.onDestroy();
	}

	/**
	 * Called once per interval by TourneyCheckRunnable. Refreshes tourney state, stops if the
	 * enableTourenyNotify preference is false, then narrows tourneys starting in the window down
	 * to new ones and notifies.
	 */
	final void checkTourneys() {
		// 刷新
		TourneyDB.refreshState(this);

		// 判断是否需要通知
		if (DBPreferenceUtils.getInstance(this, "SeeBobber")
				.getBoolean("enableTourenyNotify", true) == false) {
			return;
		}

		// Both placeholders compare start_time in milliseconds, so the range is inclusive at both
		// ends: now through now plus 180000 ms.
		String condition = String.format("(%s >= ?) AND (%s <= ?)",
				"start_time", "start_time");
		// 查询3分内的比赛
		long currentTime = System.currentTimeMillis();
		List<Tourney> recentTourneys = TourneyDB.queryAll(this, condition,
				new String[] { Long.toString(currentTime),
						Long.toString(currentTime + NotifyUtils.NOTIFY_PERIOD) },
				null, null);

		String userId = ConfigManager.staticGetUserId(this);
		Log.i("NotifyService", String.format("checkTourneyTime: userId: %s", userId));
		
		// 筛选出正在进行中的比赛
		Set<Integer> recentList = new HashSet<Integer>();
		for (int i = 0; i < recentTourneys.size(); i++) {
			Tourney ty = recentTourneys.get(i);
			int realState = TourneyManager.getRealState(this, ty);
			// Only tourneys whose real state from TourneyManager is 1 go on.
			if (realState != 1) {
				continue;
			}
			// 查询是否已经提交成绩
			if (TourneyResultLocalDB.queryById(this, ty.getId(), userId) == null) {
				continue;
			} 
			recentList.add(ty.getId());
			Log.i("NotifyService", "Recent Toureny: " + ty.getName());
		}

		// 获取已通知的比赛列表
		Set<Integer> notifiedList = NotifyUtils.loadNotifiedTourneys(this);
		Log.i("NotifyService", String.format("notifiedList: %s", notifiedList.toString()));
		// Returning here skips the save, so the stored notified set is not pruned while the window
		// is empty.
		if (recentList.size() == 0) {
			return;
		}
		Log.i("NotifyService", String.format("recentList: %s", recentList.toString()));
		
		// 删除已结束的比赛
		notifiedList.retainAll(recentList);
		Log.i("NotifyService", String.format("删除不需要再通知的比赛notifiedList: %s", notifiedList.toString()));
		// 删除已经通知过的比赛
		recentList.removeAll(notifiedList);
		Log.i("NotifyService", String.format("删除已经通知的比赛recentList: %s", recentList.toString()));
		
		// 删除正在进行的比赛
		if (curTourneyId != -1) {
			Log.i("NotifyService", String.format("正在进行的比赛： %d", curTourneyId));
			// The current ID is removed before saving, so it is not marked notified and can still
			// be announced on a later check once curTourneyId changes.
			recentList.remove(curTourneyId);
		}
		if (recentList.size() > 0) {
			sendNotification(recentList);
		}

		// 保存已通知的比赛列表
		notifiedList.addAll(recentList);
		NotifyUtils.saveNotifiedTourneys(this, notifiedList);
	}

	private void sendNotification(Set<Integer> recentList) {
		Log.i("NotifyService", "sendNotification()");

		if (recentList == null || recentList.isEmpty())
			Log.i("NotifyService", "recentList: null");
		else
		{
			Log.i("NotifyService", "recentList: " + recentList.toString());
			// Only one tourney is shown, the first in the set's iteration order; a null lookup
			// sends nothing.
			Tourney tourney = TourneyDB.queryById(this, recentList.iterator().next());
			if (tourney != null) {
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				String startTime = sdf.format(new Date(tourney.startTime));
				String tickerText = String.format(
						getString(R.string.tourney_notify_tiptxt),
						tourney.getName(), startTime);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(
						this)
						.setSmallIcon(R.drawable.ic_icon_star)
						.setContentTitle(getString(R.string.tourney_notify))
						.setContentText(tickerText).setAutoCancel(true)
						.setDefaults(Notification.DEFAULT_SOUND	| Notification.DEFAULT_VIBRATE);

				Intent resultIntent = new Intent(getApplicationContext(),
						DummyActivity.class);
				// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
				// its extras each time; tapping opens DummyActivity.
				PendingIntent resultPendingIntent = PendingIntent.getActivity(
						this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				builder.setContentIntent(resultPendingIntent);
				NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				// Fixed notification ID 1, so each new notice replaces the previous one instead of
				// stacking.
				notificationManager.notify(1, builder.getNotification());
			}
		}
	}
	
	final long  getRefreshInterval() {
		return NotifyUtils.REFRESH_INTERVAL;
	}

	public int getCurTourneyId() {
		return curTourneyId;
	}

	public void setCurTourneyId(int curTourneyId) {
		this.curTourneyId = curTourneyId;
	}

}
