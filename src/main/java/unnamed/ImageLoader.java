package unnamed;

import java.util.HashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows images in ImageViews: the default image at once, then the downloaded one. Flag 5 means the
 * address is a local file path.
 */
public final class ImageLoader {
	public static final int LOCAL_FILE = 5;
	private final HashMap<String, Bitmap> memory = new HashMap<String, Bitmap>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadImage(Context context, String url, ImageView view, int width, int height,
			String cacheKey, int flag) {
		loadImage(context, url, view, null, width, height, cacheKey, flag);
	}

	public void loadImage(final Context context, final String url, final ImageView view,
			Integer defaultImage, int width, int height, String cacheKey, final int flag) {
		if (defaultImage != null && defaultImage.intValue() != 0) {
			view.setImageResource(defaultImage.intValue());
		}
		// The tag marks the latest URL asked for this view. A download that finishes for an older
		// URL is dropped, which matters for recycled rows.
		view.setTag(url);
		// An empty or null URL leaves the default image in place.
		if (url == null || url.length() == 0) {
			return;
		}
		synchronized (memory) {
			if (memory.containsKey(url)) {
				view.setImageBitmap(memory.get(url));
				return;
			}
		}
		// Each miss starts a new thread, so requests made at the same time for one URL each
		// download it.
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = flag == LOCAL_FILE ? BitmapFactory.decodeFile(url)
						: HttpClient.downloadBitmap(context, url);
				// Failed loads are not cached, so the next call tries again.
				if (bitmap == null) {
					return;
				}
				synchronized (memory) {
					memory.put(url, bitmap);
				}
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(view.getTag())) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
	}

	/** A map picture: the point is in the url already, the zoom level is added to it. */
	public void load(Context context, String url, int zoom, ImageView view, double latitude,
			double longitude, String cacheKey, int flag) {
		loadImage(context, url + "&zoom=" + zoom, view, null, 0, 0, cacheKey, flag);
	}
}
