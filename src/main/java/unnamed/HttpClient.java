package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Requests to the server: JSON replies as ResponseNode trees, and images. */
public final class HttpClient {
	private static final int TIMEOUT = 15000;
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	private HttpClient() {
	}

	/**
	 * GETs url and parses the JSON reply. With useCache, a reply younger than cacheTime seconds
	 * is served again without a request.
	 */
	public static ResponseNode request(Context context, String url, int cacheTime, boolean useCache,
			boolean secure) throws Exception {
		if (useCache && cacheTime > 0) {
			synchronized (cache) {
				Object[] hit = cache.get(url);
				if (hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L) {
					return (ResponseNode) hit[1];
				}
			}
		}
		ResponseNode node = ResponseNode.parse(new String(read(url, null), "UTF-8"));
		if (useCache && cacheTime > 0) {
			synchronized (cache) {
				cache.put(url, new Object[] { System.currentTimeMillis(), node });
			}
		}
		return node;
	}

	/** POSTs a form body (k=v&...) to url and parses the JSON reply. */
	public static ResponseNode post(Context context, String url, String body) throws Exception {
		return ResponseNode.parse(new String(read(url, body), "UTF-8"));
	}

	/** Downloads an image; null when it can't be had. */
	public static Bitmap downloadBitmap(Context context, String url) {
		try {
			byte[] data = read(url, null);
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			ApiClient.logError("HttpClient", "download failed: " + url, e);
			return null;
		}
	}

	static byte[] read(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		try {
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.getOutputStream().write(body.getBytes("UTF-8"));
			}
			if (connection.getResponseCode() >= 400 && connection.getErrorStream() == null) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream()
					: connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
