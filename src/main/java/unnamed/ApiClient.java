package unnamed;

import java.net.URLEncoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/** Logging, image addresses, link parsing and the plain dialogs the screens share. */
public final class ApiClient {
	private ApiClient() {
	}

	public static void logDebug(String tag, String message) {
		// String.valueOf logs a null message as the text "null".
		Log.d(tag, String.valueOf(message));
	}

	public static void logDebug(String message) {
		logDebug("ZhuiDebug", message);
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, String.valueOf(message), error);
	}

	/** The address of an image at the given size; 0 leaves a side as the server has it. */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		// The URL comes back unchanged when it is null or empty, or when neither side is positive.
		if (url == null || url.length() == 0 || (width <= 0 && height <= 0)) {
			return url;
		}
		// A query that is already there is extended with '&'. For example, "a.jpg" with width 120
		// and height 0 gives "a.jpg?w=120&h=0". A negative side is sent as 0.
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + Math.max(width, 0) + "&h="
				+ Math.max(height, 0);
	}

	public static String buildImageUrl(Context context, String url, int width) {
		return buildImageUrl(context, url, width, 0);
	}

	/** The address of a place's map picture: its picture centred on the point. */
	public static String buildMapUrl(Context context, String url, double latitude, double longitude) {
		// For example, "m.png" at 31.2, 121.5 gives "m.png?center=31.2,121.5".
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "center=" + latitude + "," + longitude;
	}

	/** The places of the map list an action names ("&ListID=N" in its actionParam). */
	public static MapListData fetchMapList(Context context, ActionItem item) throws Exception {
		// An empty item.serverUrl means the app's own server.
		return new MapListData(HttpClient.request(context, ApiConfig.getServerUrl(context, item.serverUrl)
				+ "/list/MapList." + ApiConfig.extension + "?" + item.actionParam
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** GETs the endpoint path ("/dir/Name") with the query and the common params, uncached. */
	public static ResponseNode get(Context context, String path, String query) throws Exception {
		// The query goes in as given, so its values must already be encoded. An empty query gives
		// "?&LoginStr=...".
		return HttpClient.request(context, ApiConfig.getServerUrl(context, "") + path + "."
				+ ApiConfig.extension + "?" + query + ApiConfig.getCommonParams(context), 0, false, false);
	}

	/** Parses a link of a server page: "action:N", "actiongroup:N", else a page to load. */
	public static LinkInfo parseLink(Context context, String url) {
		LinkInfo info = new LinkInfo();
		// Prefixes match in any case, but value keeps the link's own case. A null link becomes a
		// page link.
		String lower = url == null ? "" : url.toLowerCase();
		if (lower.startsWith("action:")) {
			info.actionType = ActionType.ACTION;
			// 7 is the length of "action:".
			info.value = url.substring(7);
		} else if (lower.startsWith("actiongroup:")) {
			info.actionType = ActionType.ACTIONGROUP;
			// 12 is the length of "actiongroup:", and also of "actionitems:".
			info.value = url.substring(12);
		} else if (lower.startsWith("actionitems:")) {
			// A group the page does not hold: it is fetched and opened here.
			new Thread(new GroupLinkTask(context, url.substring(12))).start();
		} else {
			info.openInWebView = true;
		}
		// For an actionitems link nothing is set on info. The group loads on its own thread while
		// info returns at once.
		return info;
	}

	/** POSTs a module page's params to its address ("/dir/Name" on the server) and reads the page. */
	public static ModulePage fetchModulePage(Context context, String moduleUrl, String postData)
			throws Exception {
		// postData comes directly before the common params, which start with '&'.
		return new ModulePage(HttpClient.post(context, ApiConfig.getServerUrl(context, "") + moduleUrl
				+ "." + ApiConfig.extension, postData + ApiConfig.getCommonParams(context)));
	}

	/**
	 * Runs an action on its server with the form's values (headers); the reply is the page shown
	 * next. A POST is never cached, whatever useCache says.
	 */
	public static ActionPage execute(Context context, int actionId, String baseUrl, String params,
			String headers, ActionRequest request, boolean useCache) throws Exception {
		// params and headers are "&k=v" fragments appended as given after ActionID.
		return new ActionPage(HttpClient.post(context, ApiConfig.getServerUrl(context, baseUrl)
				+ "/action/Execute." + ApiConfig.extension, "ActionID=" + actionId + params + headers
				+ ApiConfig.getCommonParams(context)));
	}

	/** Posts a message with pictures (picIds "id1,id2,"); extra is more "&k=v" params. */
	public static PostResponse postMessage(Context context, long templateId, String text,
			long replyCommentId, long replyUserId, long parentId, String picIds, String extra)
			throws Exception {
		// text and picIds are encoded as UTF-8; extra is appended as given, so its values must
		// already be encoded.
		return new PostResponse(get(context, "/weshop/item/WsCommentAdd",
				"ItemID=" + templateId + "&Content=" + URLEncoder.encode(text, "UTF-8")
				+ "&ReplyId=" + replyCommentId + "&ParentId=" + parentId + "&PicIds="
				+ URLEncoder.encode(picIds, "UTF-8") + extra));
	}

	/** A message with an OK button. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		// With a null listener, OK only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(icon)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Context context, String title, String message,
			boolean cancelable) {
		// The dialog is indeterminate and is not dismissed here; the caller must dismiss it.
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** The user's receiver addresses (the default one marked). */
	public static DefaultReceiver fetchDefaultReceiver(Context context) throws Exception {
		return new DefaultReceiver(get(context, "/weshop/user/WsReceiverList", ""));
	}

	/** The order form of one item ("&ItemID=&SkuID=&BuyCount=" in actionParam). */
	public static OrderConfirmResult fetchOrderConfirm(Context context, String actionParam) throws Exception {
		return new OrderConfirmResult(get(context, "/weshop/order/WsOrderConfirm", actionParam));
	}

	/** The discount and freight of count of the item's SKU sent to the receiver. */
	public static OrderSubmitResult queryOrderPrice(Context context, String itemKey, int count,
			long receiverId, long skuId) throws Exception {
		// itemKey is sent as given, without encoding.
		return new OrderSubmitResult(get(context, "/weshop/order/WsOrderPrice",
				"ItemId=" + itemKey + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId="
				+ skuId));
	}

	/** The regions below the region parentId; 1 is the top, whose children are the provinces. */
	public static CityListResult fetchCityList(Context context, int parentId) throws Exception {
		return new CityListResult(get(context, "/weshop/user/WsCityList", "ParentId=" + parentId));
	}

	/** Saves the changed fields of an existing receiver address. */
	public static ApiResponse modifyReceiver(Context context, ReceiverInfo info) throws Exception {
		// Single-argument URLEncoder.encode uses the default charset and throws on null, so every
		// text field must be non-null.
		String url = ApiConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverEdit."
				+ ApiConfig.extension + "?ReceiverId=" + info.id + "&Province=" + info.provinceId
				+ "&City=" + info.cityId + "&District=" + info.districtId + "&postCode="
				+ URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address)
				+ "&receiverName=" + URLEncoder.encode(info.name) + "&mobileNumber="
				+ URLEncoder.encode(info.mobileNumber) + "&areaCode=" + URLEncoder.encode(info.areaCode)
				+ "&phoneNumber=" + URLEncoder.encode(info.phoneNumber) + "&phoneExt="
				+ URLEncoder.encode(info.phoneExt) + "&IsDefault=" + info.isDefault
				+ ApiConfig.getCommonParams(context);
		// Only StatusInfo is read. If it is missing, the result has success false and an empty
		// message.
		return new ApiResponse(HttpClient.request(context, url, 0, false, false)
				.getJsonObject("StatusInfo"));
	}

	/**
	 * Loads a content page (article, post or person page): the action's type and id pick it, url
	 * is a link followed inside a page, param the action's "&k=v" fragment; never served from cache.
	 */
	public static ContentShowInfo getContentShow(Context context, int type, int id, String url,
			String param, int page, int noOptimize, String navId, String refresh, int width,
			ActionItem item, boolean fresh) throws Exception {
		// url and navId are encoded as UTF-8 and must be non-null; param and refresh go in as
		// given.
		String query = ApiConfig.getServerUrl(context, item.serverUrl) + "/content/ContentShow."
				+ ApiConfig.extension + "?Type=" + type + "&ID=" + id + "&Url="
				+ URLEncoder.encode(url, "UTF-8") + param + "&Page=" + page + "&NoOptimize="
				+ noOptimize + "&NavID=" + URLEncoder.encode(navId, "UTF-8") + "&Refresh="
				+ refresh + "&Width=" + width + ApiConfig.getCommonParams(context);
		// fresh is passed inverted as the third HttpClient.request argument.
		return new ContentShowInfo(HttpClient.request(context, query, 0, !fresh, false));
	}

	/** The signed-in user's info page. */
	public static UserInfoResponse getUserInfo(Context context) throws Exception {
		return new UserInfoResponse(get(context, "/weshop/user/WsUserInfo", ""));
	}

	/** A user's home page ("&hpUid=" in param; none is the signed-in user's own). */
	public static HomePageResult getHomePage(Context context, String param, int page, int pageSize)
			throws Exception {
		return new HomePageResult(get(context, "/weshop/user/WsHomePage",
				"Page=" + page + "&PageSize=" + pageSize + param));
	}

	/** Follows the user whose home page token is given. */
	public static FavoriteResult requestFavorite(Context context, String token) throws Exception {
		return new FavoriteResult(get(context, "/weshop/user/WsFollow",
				"hpUid=" + URLEncoder.encode(token)));
	}

	/** Favourites an item; params is the "&ItemID=" fragment of the item's selection action. */
	public static FavoriteResult favorite(Context context, String params) throws Exception {
		return new FavoriteResult(get(context, "/weshop/item/WsFavoriteAdd", params));
	}

	/** Removes the favourite favoriteId. */
	public static FavoriteResult fetchFavorite(Context context, long favoriteId) throws Exception {
		return new FavoriteResult(get(context, "/weshop/item/WsFavoriteDel",
				"FavoriteId=" + favoriteId));
	}

	/** Deletes one of the user's own comments. */
	public static ApiResponse deleteComment(Context context, long commentId) throws Exception {
		return new ApiResponse(get(context, "/weshop/item/WsCommentDel",
				"commentId=" + commentId).getJsonObject("StatusInfo"));
	}

	/**
	 * A page of a list or grid screen. pageSize 0 leaves the size to the server; extra is more
	 * "&k=v" params. The keyword is not sent: no list searches yet.
	 */
	public static GridListResult fetchList(Context context, ListRequest request, String keyword,
			int page, int pageSize, String extra) throws Exception {
		// request.url and extra are "&k=v" fragments appended as given.
		return new GridListResult(get(context, "/list/GridList",
				"Page=" + page + "&PageSize=" + pageSize + "&CategoryID=" + request.categoryId
				+ request.url + extra));
	}

	/** A page of a member list; url is the list's "&k=v" params. */
	public static MenuListResult loadList(Context context, String url, int page, int pageSize)
			throws Exception {
		return new MenuListResult(get(context, "/list/MenuList",
				"Page=" + page + "&PageSize=" + pageSize + url));
	}

	/** A page of an item's comments; params are the list's "&ItemID=..&ParentID=.." (and "&self=1"). */
	public static CommentPage loadComments(Context context, String params, int page, int pageSize)
			throws Exception {
		return new CommentPage(get(context, "/weshop/item/WsCommentList",
				"Page=" + page + "&PageSize=" + pageSize + params));
	}

	/** A page of the comments waiting for approval (type 222). */
	public static CommentPage loadApprovalComments(Context context, String params, int page,
			int pageSize) throws Exception {
		return new CommentPage(get(context, "/weshop/item/WsCommentApprovalList",
				"Page=" + page + "&PageSize=" + pageSize + params));
	}

	/** Passes a comment that waits for approval. */
	public static ApiResponse checkApproval(Context context, long commentId) throws Exception {
		return new ApiResponse(get(context, "/weshop/item/WsCommentCheck",
				"commentId=" + commentId).getJsonObject("StatusInfo"));
	}

	/** A page of the friends' feed. */
	public static FriendDynamicPage getFriendDynamics(Context context, int page, int pageSize)
			throws Exception {
		return new FriendDynamicPage(get(context, "/weshop/user/WsFriendDynamic",
				"Page=" + page + "&PageSize=" + pageSize));
	}

	/** A page of the user's orders ("FilterType=N" in actionParam, 0 all). */
	public static MyOrderResult fetchMyOrders(Context context, String actionParam, int pageSize, int page)
			throws Exception {
		// Here actionParam has no leading '&': it opens the query.
		return new MyOrderResult(get(context, "/weshop/order/WsOrderList",
				actionParam + "&PageSize=" + pageSize + "&Page=" + page));
	}

	/** One of the user's orders. */
	public static OrderDetailResult loadOrderDetail(Context context, int orderId) throws Exception {
		return new OrderDetailResult(get(context, "/weshop/order/WsOrderDetail", "OID=" + orderId));
	}

	/** An order's parcels and the tracking of one ("&OID=[&Parcel=]" in actionParam). */
	public static LogisticResponse getLogistics(Context context, String actionParam) throws Exception {
		return new LogisticResponse(get(context, "/weshop/order/WsOrderLogistic", actionParam));
	}

	/** Cancels or confirms an order ("&OID=&Op=" in actionParam). */
	public static ApiResponse runOrderAction(Context context, String actionParam) throws Exception {
		return new ApiResponse(get(context, "/weshop/order/WsOrderAction",
				actionParam).getJsonObject("StatusInfo"));
	}
}
