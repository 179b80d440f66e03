/*
 * Refreshes the time label and progress bar from the player's position while it is playing; when
 * it is paused or stopped, nothing changes.
 */
package unnamed;

import cn.zhui.client3783507.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	private ProgressTicker ticker;
	
	ProgressUpdater(ProgressTicker t) {
		this.ticker=t;
	}
	
    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.ticker.owner.activity).isPlaying()) {
            float crt = MediaPlayerActivity.getPlayer(this.ticker.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(this.ticker.owner.activity).getDuration();
            
	        MediaPlayerActivity.getTimeView(this.ticker.owner.activity).setText(MediaPlayerActivity.formatTime((int)crt) + " / " + MediaPlayerActivity.formatTime(duration));
	        // Position is a float, so crt/duration is a fraction. Example: 30000 of 120000 ms with
	        // a max of 100 gives 25.
	        MediaPlayerActivity.getProgressBar(this.ticker.owner.activity).setProgress((int)((crt/duration)*MediaPlayerActivity.getProgressBar(this.ticker.owner.activity).getMax()));
        }
    }
}
