package unnamed;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.zhui.client3783507.MyApplication;
import cn.zhui.client3783507.R;

/** Small helpers the screens share. */
public final class AppUtils {
	private AppUtils() {
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel. For example, 3 dip at density 1.5 is 4.5, which
		// becomes 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** The id of the drawable of that name, 0 when there is none. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A file-name-safe key for a URL. */
	public static String hash(String url) {
		// At most eight hex digits. Different URLs can share a key, and a null URL is hashed as
		// "null".
		return Integer.toHexString(String.valueOf(url).hashCode());
	}

	/** A price with two decimals; the text as given when it is not a number. */
	public static String formatPrice(String price) {
		try {
			// Uses the default locale, so the decimal mark may be a comma. "3.5" gives "3.50".
			return String.format("%.2f", Double.parseDouble(price));
		} catch (Exception e) {
			// parseDouble throws on null, and a null price then gives an empty string.
			return price == null ? "" : price;
		}
	}

	public static byte[] bitmapToBytes(Bitmap bitmap, boolean png) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 90 applies to JPEG; PNG ignores it.
		bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	/** A page of the shops near the stored location, or in the area cityId (0 = none), matching keyword. */
	public static AroundShopList fetchAroundShops(Context context, int cityId, String keyword, int page,
			int pageSize) throws Exception {
		// keyword must be non-null; it is encoded as UTF-8.
		return new AroundShopList(ApiClient.get(context, "/weshop/shoploc/wslocshops",
				"CityId=" + cityId + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&Page="
				+ page + "&PageSize=" + pageSize));
	}

	/** True when a user is signed in; otherwise asks the user to log in first. */
	public static boolean checkLogin(Context context) {
		// Either flag alone counts as signed in.
		if (MyApplication.loggedIn || MyApplication.loginUser != null) {
			return true;
		}
		Toast.makeText(context, context.getString(R.string.login_first), Toast.LENGTH_SHORT).show();
		return false;
	}

	/** Posts a comment on item templateId, or a reply to replyCommentId; the last two are unused here. */
	public static PendingItem submitComment(Context context, long templateId, String text,
			long replyCommentId, long replyUserId, long parentId, String picIds, String extra)
			throws Exception {
		return new PendingItem(ApiClient.get(context, "/weshop/item/WsCommentAdd",
				"ItemID=" + templateId + "&Content=" + URLEncoder.encode(text, "UTF-8")
				+ "&ReplyId=" + replyCommentId + "&ParentId=" + parentId));
	}
}
