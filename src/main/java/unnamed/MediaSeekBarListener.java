/*
 * Seeks the media player when the user drags the seek bar, scaling progress to the duration: with
 * max 100, progress 25 and a duration of 200000 it seeks to 50000. Changes not made by the user
 * are ignored, so programmatic progress updates trigger no seek.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3783507.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // 用户拖动时更新播放位置
            MediaPlayerActivity.getPlayer(activity).seekTo(
                    (int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
