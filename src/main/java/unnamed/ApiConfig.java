package unnamed;

import java.net.URLEncoder;

import android.content.Context;

import cn.zhui.client3783507.R;

/** Where the server is and what every request carries. */
public final class ApiConfig {
	/** Extension of the server's endpoint names ("Name." + extension). */
	public static String extension = "json";
	/** Login string of the signed-in user or device; sent with every request. */
	public static String loginString = "";
	/** Last known position, "lat,lng". */
	public static String location = "";

	private ApiConfig() {
	}

	/**
	 * Base URL of the server, without a trailing slash: the action's own server when it names
	 * one, else the server_url setting.
	 */
	public static String getServerUrl(Context context, String override) {
		// A null or empty override falls back to server_url.
		String url = override != null && override.length() > 0 ? override
				: context.getString(R.string.server_url);
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/** Parameters every request ends with; starts with '&'. */
	public static String getCommonParams(Context context) {
		// Null values are sent as empty strings.
		return "&LoginStr=" + URLEncoder.encode(loginString == null ? "" : loginString)
				+ "&Location=" + URLEncoder.encode(location == null ? "" : location);
	}
}
