package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Downloads a background image and sets it on a view. A plain name (a tab style) is the server's
 * image of that name.
 */
public final class TabBackgroundLoader extends AsyncTask<Void, Void, Bitmap> {
	private Context context;
	private View view;
	private String url;

	public TabBackgroundLoader(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		// Anything not starting with "http" is treated as a name: e.g. "tab1" becomes the server
		// URL plus "/img/tab1.png".
		this.url = url.startsWith("http") ? url
				: ApiConfig.getServerUrl(context, "") + "/img/" + url + ".png";
	}

	@Override
	protected final Bitmap doInBackground(Void... params) {
		return HttpClient.downloadBitmap(context, url);
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		// A failed download leaves the view's current background unchanged.
		if (bitmap != null) {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}
