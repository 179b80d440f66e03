/*
 * Polls the server in the background for new items and posts a notification about them.
 * onStartCommand starts a single worker thread. run loops: it calls check only inside the hour
 * window held in the preferences, then sleeps for the stored interval. check sends the last seen
 * id, stores the new one and posts the notification. Stopping the service interrupts the sleep,
 * which ends the loop.
 */
package cn.zhui.client3783507;

import java.util.Calendar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ResponseNode;

/**
 * While running, asks the server for what is new at the stored interval, within the stored start
 * and end hours, and posts a notification for it.
 */
public class CheckNewService extends Service implements Runnable {
	private Thread thread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Repeated start commands reuse the running thread; START_STICKY asks the system to
		// recreate the service after it is killed.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		thread.interrupt();
		super.onDestroy();
	}

	@Override
	public void run() {
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client3783507_preferences", 0);
		try {
			while (true) {
				int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
				// The window includes the start hour and excludes the end hour: with 8 and 22,
				// checks run from 8:00 to 21:59.
				if (hour >= Integer.parseInt(prefs.getString("starttime", "8"))
						&& hour < Integer.parseInt(prefs.getString("endtime", "22"))) {
					check(prefs);
				}
				// Multiplying the minutes by a long gives milliseconds without int overflow: 15
				// becomes 900000.
				Thread.sleep(Integer.parseInt(prefs.getString("interval", "15")) * 60000L);
			}
		} catch (InterruptedException stopped) {
			// the service was stopped
		}
	}

	private void check(SharedPreferences prefs) {
		try {
			ResponseNode root = ApiClient.get(this, "/utility/CheckNew", "LastID=" + prefs.getInt("LastNewID", 0));
			// A failed status or a count of 0 stores nothing and shows nothing.
			if (!new ApiResponse(root.getJsonObject("StatusInfo")).success || root.getInt("count") == 0) {
				return;
			}
			// The id is saved before notifying, so the next request sends the newer LastID.
			prefs.edit().putInt("LastNewID", root.getInt("lastId")).commit();
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			Notification.Builder builder = new Notification.Builder(this);
			if (Build.VERSION.SDK_INT >= 26) {
				manager.createNotificationChannel(new NotificationChannel("new", getString(R.string.app_name),
						NotificationManager.IMPORTANCE_DEFAULT));
				builder.setChannelId("new");
			}
			builder
					.setSmallIcon(R.drawable.dialog_icon).setContentTitle(getString(R.string.app_name))
					.setContentText(root.getString("text")).setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, main.class),
							PendingIntent.FLAG_IMMUTABLE));
			if (prefs.getBoolean("vibrate", true)) {
				builder.setDefaults(Notification.DEFAULT_VIBRATE);
			}
			// Notification id 1 replaces the previous notification instead of adding another.
			manager.notify(1, builder.build());
		} catch (Exception e) {
			ApiClient.logError("CheckNewService", "check failed", e);
		}
	}
}
