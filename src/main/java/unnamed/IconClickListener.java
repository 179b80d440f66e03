/*
 * Click handler for the loaded icon. It launches the first action item, cancels the pending
 * splash-hide runnable and hides the splash at once; with an empty list a click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;
	
	IconClickListener(IconLoadTask t) {
		this.task=t;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.task.items.size()>0) {
			ActionLauncher.launch(this.task.activity, (ActionItem)(this.task.items.get(0)), null);
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(this.task.activity));
	        HtmlModeActivity.getSplashView(this.task.activity).setVisibility(View.GONE);
	    }
	}
}
