/*
 * Once the media player is prepared, this swaps the loading view for the time view, sets the title
 * text and starts playback. It then schedules a ProgressTicker every second, after a one-second
 * delay, on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3783507.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
	public MediaPreparedListener(MediaPlayerActivity a) {
		this.activity=a;
	}
	
	@Override
	public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
        
        mp.start();
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTicker(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
