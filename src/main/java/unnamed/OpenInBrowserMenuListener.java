/*
 * Opens the view's current web URL in an external app through an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3783507.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	

	public OpenInBrowserMenuListener(ContentShowView contentShowView) {
		view = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		// When no URL is set, the item does nothing. Returning false leaves normal menu handling
		// in place.
		if (view.webUrl != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(view.webUrl));
			view.context
					.startActivity(intent);
		}
		return false;
	}

}
