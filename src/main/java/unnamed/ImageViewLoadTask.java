/*
 * Runs the ImageView request with the URL-encoded source id off the UI thread, then, on the UI
 * thread, sets the viewer's title and loads the returned page into its web view. A failed status
 * keeps the server's message, and an exception keeps a generic load error. Either way null comes
 * back, and onPostExecute shows the message as a toast and brings up the viewer's controls.
 */
package unnamed;

import java.net.URLEncoder;

import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3783507.ImageViewerActivity;
import cn.zhui.client3783507.R;

/**
 * Asks the server for the viewer's picture and loads its page; a failure is told and the
 * actions, with retry, are shown.
 */
public final class ImageViewLoadTask extends AsyncTask<Void, Void, ImageViewInfo> {
	private final ImageViewerActivity activity;
	private final String sourceId;
	/**
	 * Written in doInBackground and read only in onPostExecute, which runs after it.
	 */
	private String error;

	public ImageViewLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected final ImageViewInfo doInBackground(Void... params) {
		try {
			ImageViewInfo info = new ImageViewInfo(ApiClient.get(activity, "/image/ImageView",
					"SourceID=" + URLEncoder.encode(sourceId, "UTF-8")));
			if (info.status.success) {
				return info;
			}
			error = info.status.message;
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "image load failed", e);
			error = activity.getString(R.string.error_load);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(ImageViewInfo info) {
		if (info == null) {
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
			activity.controls.show();
			return;
		}
		((TextView) activity.findViewById(R.id.viewer_title)).setText(info.title);
		activity.webView.loadUrl(info.url);
	}
}
