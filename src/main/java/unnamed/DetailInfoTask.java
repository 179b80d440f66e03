/*
 * Fetches an item's description HTML by key in the background. On the UI thread it then hides the
 * progress view and loads the HTML into the web view.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import cn.zhui.client3783507.BaseActivity;

/** Loads the item's description (by its key) into the page's description view. */
public final class DetailInfoTask extends AsyncTask {
	private BaseActivity activity;
	private WebView container;
	private View progress;
	private String detailKey;

	public DetailInfoTask(BaseActivity activity, WebView container, View progress, String detailKey) {
		this.activity = activity;
		this.container = container;
		this.progress = progress;
		this.detailKey = detailKey;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.get(activity, "/weshop/item/WsItemDesc", "Key=" + detailKey).getString("content");
		} catch (Exception e) {
			e.printStackTrace();
			// A failed request returns null, which onPostExecute takes as nothing to show.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object content) {
		// The progress view is optional and is hidden whether or not loading succeeded.
		if (progress != null) {
			progress.setVisibility(View.GONE);
		}
		if (content != null) {
			container.loadDataWithBaseURL("", (String) content, "text/html", "utf-8", "");
		}
	}
}
