/*
 * Sends a toolbar click to the content view's forward navigation.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView view;

	public ForwardClickListener(ContentShowView contentShowView) {
		view=contentShowView;
	}

	@Override
	public void onClick(View view) {
		this.view.forward();

	}

}
