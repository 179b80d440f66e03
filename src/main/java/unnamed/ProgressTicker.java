/*
 * Runs on each scheduler tick and posts a ProgressUpdater to the media activity's handler, moving
 * the update off the scheduler thread.
 */
package unnamed;

import cn.zhui.client3783507.MediaPlayerActivity;

final class ProgressTicker implements Runnable {
	final MediaPreparedListener owner;
	
	ProgressTicker(MediaPreparedListener o) {
		this.owner=o;
	}
	
	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(this.owner.activity).post(new ProgressUpdater(this));
	}
}
