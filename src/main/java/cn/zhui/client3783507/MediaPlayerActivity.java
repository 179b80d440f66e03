/*
 * Streams one server media item through a MediaPlayer that onCreate builds, points at
 * getMediaUrl's address and prepares asynchronously, so the UI thread is not held while it loads.
 * The listener classes reach this screen's views, the main-thread handler and the single-thread
 * scheduler only through the static getters. onDestroy shuts the scheduler down before it releases
 * the player.
 */
package cn.zhui.client3783507;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

/** Plays the media of an action (its sourceId) from the server: play/pause, seek bar, time, close. */
public class MediaPlayerActivity extends Activity {
	/**
	 * Bound to the main looper, so work posted here from the scheduler thread runs where views may
	 * be touched.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single worker thread; shutdownNow in onDestroy cancels its pending tasks.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private MediaPlayer player;
	private ImageView playPauseButton;
	private SeekBar progressBar;
	private TextView timeView;
	private TextView titleView;
	private TextView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		titleView = (TextView) findViewById(R.id.media_title);
		loadingView = (TextView) findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		progressBar = (SeekBar) findViewById(R.id.media_seek);
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playPauseButton = (ImageView) findViewById(R.id.media_play_pause);
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.media_close).setOnClickListener(new CloseClickListener(this));
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		player = new MediaPlayer();
		// The prepared listener is registered before prepareAsync, so the prepared callback cannot
		// fire before a listener is set.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// Failures from building the address or from setDataSource are caught below and shown
			// as a toast, and the player is then left unprepared.
			player.setDataSource(getMediaUrl(this, item));
			// Returns at once; setup continues in the prepared listener once preparation finishes.
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// The scheduler is stopped first so that no queued task reaches the player after it is
		// released.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** Where the server serves the media named by the action's sourceId. */
	public static String getMediaUrl(Activity activity, ActionItem item) {
		// With sourceId 42 the address ends in "/media/Play." plus the extension, "?SourceID=42",
		// and then the common parameters.
		return ApiConfig.getServerUrl(activity, item.serverUrl) + "/media/Play." + ApiConfig.extension
				+ "?SourceID=" + item.sourceId + ApiConfig.getCommonParams(activity);
	}

	/** Milliseconds as m:ss. */
	public static String formatTime(int ms) {
		// Integer division drops the leftover milliseconds; for example 125400 ms gives 125 s,
		// which prints as "2:05".
		int seconds = ms / 1000;
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * This getter and the ones below give the listener classes access to this activity's private
	 * fields.
	 */
	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity a) {
		return a.playPauseButton;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity a) {
		return a.progressBar;
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static TextView getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}
}
