/*
 * Toggles playback from the player's current state. A playing player is paused and the button
 * shows the play icon; otherwise playback starts and the button shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.MediaPlayerActivity;
import cn.zhui.client3783507.R;

public final class PlayPauseClickListener implements android.view.View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public PlayPauseClickListener(MediaPlayerActivity a) {
		this.activity=a;
	}
	
	@Override
	public final void onClick(View v) {
	    if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
	    	MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_player_play);
	    	MediaPlayerActivity.getPlayer(this.activity).pause();
	    } else {
	    	MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_player_pause);
	    	MediaPlayerActivity.getPlayer(this.activity).start();
	    }
	}
}
