/*
 * Shows the image viewer's controls on every touch event and returns false, so the view still
 * handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3783507.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	
	public ViewerTouchListener(ImageViewerActivity a) {
		this.activity=a;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.show();
        return false;
    }
}
