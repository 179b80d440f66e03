/*
 * Wraps HttpURLConnection for the app's requests. request and post read a whole reply through read
 * and parse it as UTF-8 JSON into a ResponseNode. upload builds a multipart body in memory and
 * streams it while reporting progress, and downloadBitmap decodes an image or returns null. GET
 * replies can be kept in a static map keyed by URL, shared by all threads under its own lock.
 * Every connection uses the same 15-second connect and read timeouts and is disconnected in a
 * finally block.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

/** Requests to the server: JSON replies as ResponseNode trees, and images. */
public final class HttpClient {
	/**
	 * Milliseconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 15000;
	/**
	 * Maps a URL to {time stored in milliseconds, parsed ResponseNode}; it is only touched inside
	 * synchronized(cache).
	 */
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
				// With cacheTime 60, an entry stored 59 seconds ago is returned and one stored 60
				// seconds ago is fetched again. The long multiply keeps a large cacheTime from
				// overflowing int.
				if (hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L) {
					return (ResponseNode) hit[1];
				}
			}
		}
		// The lock is not held during the request, so two threads may both fetch the same URL; the
		// later put wins.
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

	/**
	 * POSTs the fields of body (k=v&...) and the files as multipart/form-data and parses the JSON
	 * reply. The item's progress follows the bytes sent (100 is left to the caller); a reply other
	 * than 200 is an error.
	 */
	public static ResponseNode upload(Context context, String url, String body, UploadFilePart[] parts,
			Handler handler, final BaseAdapter adapter, EvaluationPicItem item) throws Exception {
		String boundary = "----upload" + System.currentTimeMillis();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Pairs without '=', or with an empty name, are skipped; values are URL-decoded because
		// the body arrives form-encoded.
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.substring(0, eq)
						+ "\"\r\n\r\n" + URLDecoder.decode(pair.substring(eq + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
			}
		}
		for (UploadFilePart part : parts) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name
					+ "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.contentType
					+ "\r\n\r\n").getBytes("UTF-8"));
			// A part with null data is still sent, with an empty content.
			if (part.data != null) {
				out.write(part.data);
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = out.toByteArray();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setFixedLengthStreamingMode(data.length);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			Runnable refresh = new Runnable() {
				public void run() {
					adapter.notifyDataSetChanged();
				}
			};
			for (int sent = 0; sent < data.length;) {
				int n = Math.min(8192, data.length - sent);
				connection.getOutputStream().write(data, sent, n);
				sent += n;
				// Progress tops out at 99. For 20000 bytes the chunks are 8192, 8192 and 3616, and
				// progress goes 40, 81, 99.
				item.progress = (int) (sent * 99L / data.length);
				// Each chunk posts one refresh, so the adapter redraws the item's progress on the
				// handler's thread.
				handler.post(refresh);
			}
			// Unlike read, any status other than 200 throws here, including 201 or a redirect.
			if (connection.getResponseCode() != 200) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return ResponseNode.parse(new String(reply.toByteArray(), "UTF-8"));
		} finally {
			connection.disconnect();
		}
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
			// A non-null body makes the request a form-encoded POST; null leaves it a GET.
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.getOutputStream().write(body.getBytes("UTF-8"));
			}
			// A status of 400 or more that comes with an error body still returns that body, so
			// the server's JSON error can be parsed. Only when there is no error stream is the
			// status thrown as an IOException.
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
