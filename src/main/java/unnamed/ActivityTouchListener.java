/*
 * Hides the soft keyboard through the activity on each touch of the attached view; returning false
 * leaves the event unconsumed, so the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity baseActivity) {
        super();
        activity = baseActivity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        activity.hideInputMethod();
        return false;
    }
}
