/*
 * Handles a back-button click: it steps back when the view's history holds more than one entry,
 * and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
	private ContentShowView view;

	public BackClickListener(ContentShowView contentShowView) {
		view=contentShowView;
	}

	@Override
	public void onClick(View view) {
		if (this.view.historyback.size() > 1)
			this.view.back();
		else
			this.view.context.finish();
	}

}
