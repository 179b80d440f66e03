/*
 * Shows the image viewer's controls on every touch and gives the touched view focus on down and
 * up; returning false leaves the event to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	public ViewerFocusTouchListener(ImageViewerActivity a) {
		this.activity=a;
	}
	
	@Override
    public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.show();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		return false;
	}
}
