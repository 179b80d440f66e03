/*
 * Finishes the media player activity when the attached view is clicked, closing that screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.MediaPlayerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public CloseClickListener(MediaPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View view) {
        // 关闭Activity
        activity.finish();
    }
}
