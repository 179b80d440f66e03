/*
 * Closes the image viewer by finishing its activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.ImageViewerActivity;

public final class ViewerCloseClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	
	public ViewerCloseClickListener(ImageViewerActivity a) {
		this.activity=a;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
    }
}
