/*
 * Sends a toolbar click to the content view's refresh method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView view;
	public RefreshClickListener(ContentShowView contentShowView) {
		view=contentShowView;
	}

	@Override
	public void onClick(View view) {
		this.view.refresh();
	}

}
