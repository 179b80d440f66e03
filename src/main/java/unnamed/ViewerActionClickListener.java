/*
 * Click handler that calls toggle on the image viewer's controls each time the bound view is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.ImageViewerActivity;

public final class ViewerActionClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	
	public ViewerActionClickListener(ImageViewerActivity a) {
		this.activity=a;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.controls.toggle();
    }
}
