/*
 * Retry row action: each click starts a fresh ImageViewLoadTask for the viewer's current source
 * id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.ImageViewerActivity;

final class RetryClickListener implements View.OnClickListener {
	private ViewerActionAdapter adapter;
	
	RetryClickListener(ViewerActionAdapter ca) {
		this.adapter=ca;
	}
	
	@Override
    public final void onClick(View v) {
        new ImageViewLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
    }
}
