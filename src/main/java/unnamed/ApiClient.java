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
		if (url == null || url.length() == 0 || (width <= 0 && height <= 0)) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + Math.max(width, 0) + "&h="
				+ Math.max(height, 0);
	}

	public static String buildImageUrl(Context context, String url, int width) {
		return buildImageUrl(context, url, width, 0);
	}

	/** The address of a place's map picture: its picture centred on the point. */
	public static String buildMapUrl(Context context, String url, double latitude, double longitude) {
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "center=" + latitude + "," + longitude;
	}

	/** The places of the map list an action names ("&ListID=N" in its actionParam). */
	public static MapListData fetchMapList(Context context, ActionItem item) throws Exception {
		return new MapListData(HttpClient.request(context, ApiConfig.getServerUrl(context, item.serverUrl)
				+ "/list/MapList." + ApiConfig.extension + "?" + item.actionParam
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Parses a link of a server page: "action:N", "actiongroup:N", else a page to load. */
	public static LinkInfo parseLink(Context context, String url) {
		LinkInfo info = new LinkInfo();
		String lower = url == null ? "" : url.toLowerCase();
		if (lower.startsWith("action:")) {
			info.actionType = ActionType.ACTION;
			info.value = url.substring(7);
		} else if (lower.startsWith("actiongroup:")) {
			info.actionType = ActionType.ACTIONGROUP;
			info.value = url.substring(12);
		} else if (lower.startsWith("actionitems:")) {
			// A group the page does not hold: it is fetched and opened here.
			new Thread(new GroupLinkTask(context, url.substring(12))).start();
		} else {
			info.openInWebView = true;
		}
		return info;
	}

	/** POSTs a module page's params to its address ("/dir/Name" on the server) and reads the page. */
	public static ModulePage fetchModulePage(Context context, String moduleUrl, String postData)
			throws Exception {
		return new ModulePage(HttpClient.post(context, ApiConfig.getServerUrl(context, "") + moduleUrl
				+ "." + ApiConfig.extension, postData + ApiConfig.getCommonParams(context)));
	}

	/**
	 * Runs an action on its server with the form's values (headers); the reply is the page shown
	 * next. A POST is never cached, whatever useCache says.
	 */
	public static ActionPage execute(Context context, int actionId, String baseUrl, String params,
			String headers, ActionRequest request, boolean useCache) throws Exception {
		return new ActionPage(HttpClient.post(context, ApiConfig.getServerUrl(context, baseUrl)
				+ "/action/Execute." + ApiConfig.extension, "ActionID=" + actionId + params + headers
				+ ApiConfig.getCommonParams(context)));
	}

	/** Posts a message with pictures (picIds "id1,id2,"); extra is more "&k=v" params. */
	public static PostResponse postMessage(Context context, long templateId, String text,
			long replyCommentId, long replyUserId, long parentId, String picIds, String extra)
			throws Exception {
		return new PostResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsCommentAdd." + ApiConfig.extension + "?ItemID=" + templateId
				+ "&Content=" + URLEncoder.encode(text, "UTF-8") + "&ReplyId=" + replyCommentId
				+ "&ParentId=" + parentId + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + extra
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A message with an OK button. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(icon)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Context context, String title, String message,
			boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** The user's receiver addresses (the default one marked). */
	public static DefaultReceiver fetchDefaultReceiver(Context context) throws Exception {
		return new DefaultReceiver(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/user/WsReceiverList." + ApiConfig.extension + "?"
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The order form of one item ("&ItemID=&SkuID=&BuyCount=" in actionParam). */
	public static OrderConfirmResult fetchOrderConfirm(Context context, String actionParam) throws Exception {
		return new OrderConfirmResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/order/WsOrderConfirm." + ApiConfig.extension + "?" + actionParam
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The discount and freight of count of the item's SKU sent to the receiver. */
	public static OrderSubmitResult queryOrderPrice(Context context, String itemKey, int count,
			long receiverId, long skuId) throws Exception {
		return new OrderSubmitResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/order/WsOrderPrice." + ApiConfig.extension + "?ItemId=" + itemKey + "&BuyCount="
				+ count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** The regions below the region parentId; 1 is the top, whose children are the provinces. */
	public static CityListResult fetchCityList(Context context, int parentId) throws Exception {
		return new CityListResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/user/WsCityList." + ApiConfig.extension + "?ParentId=" + parentId
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Saves the changed fields of an existing receiver address. */
	public static ApiResponse modifyReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = ApiConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverEdit."
				+ ApiConfig.extension + "?ReceiverId=" + info.id + "&Province=" + info.provinceId
				+ "&City=" + info.cityId + "&District=" + info.districtId + "&postCode="
				+ URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address)
				+ "&receiverName=" + URLEncoder.encode(info.name) + "&mobileNumber="
				+ URLEncoder.encode(info.mobileNumber) + "&areaCode=" + URLEncoder.encode(info.areaCode)
				+ "&phoneNumber=" + URLEncoder.encode(info.phoneNumber) + "&phoneExt="
				+ URLEncoder.encode(info.phoneExt) + "&IsDefault=" + info.isDefault
				+ ApiConfig.getCommonParams(context);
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
		String query = ApiConfig.getServerUrl(context, item.serverUrl) + "/content/ContentShow."
				+ ApiConfig.extension + "?Type=" + type + "&ID=" + id + "&Url="
				+ URLEncoder.encode(url, "UTF-8") + param + "&Page=" + page + "&NoOptimize="
				+ noOptimize + "&NavID=" + URLEncoder.encode(navId, "UTF-8") + "&Refresh="
				+ refresh + "&Width=" + width + ApiConfig.getCommonParams(context);
		return new ContentShowInfo(HttpClient.request(context, query, 0, !fresh, false));
	}

	/** The signed-in user's info page. */
	public static UserInfoResponse getUserInfo(Context context) throws Exception {
		return new UserInfoResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/user/WsUserInfo." + ApiConfig.extension + "?"
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A user's home page ("&hpUid=" in param; none is the signed-in user's own). */
	public static HomePageResult getHomePage(Context context, String param, int page, int pageSize)
			throws Exception {
		return new HomePageResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/user/WsHomePage." + ApiConfig.extension + "?Page=" + page + "&PageSize="
				+ pageSize + param + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Follows the user whose home page token is given. */
	public static FavoriteResult requestFavorite(Context context, String token) throws Exception {
		return new FavoriteResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/user/WsFollow." + ApiConfig.extension + "?hpUid=" + URLEncoder.encode(token)
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Favourites an item; params is the "&ItemID=" fragment of the item's selection action. */
	public static FavoriteResult favorite(Context context, String params) throws Exception {
		return new FavoriteResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsFavoriteAdd." + ApiConfig.extension + "?" + params
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Removes the favourite favoriteId. */
	public static FavoriteResult fetchFavorite(Context context, long favoriteId) throws Exception {
		return new FavoriteResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsFavoriteDel." + ApiConfig.extension + "?FavoriteId=" + favoriteId
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Deletes one of the user's own comments. */
	public static ApiResponse deleteComment(Context context, long commentId) throws Exception {
		return new ApiResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsCommentDel." + ApiConfig.extension + "?commentId=" + commentId
				+ ApiConfig.getCommonParams(context), 0, false, false).getJsonObject("StatusInfo"));
	}

	/**
	 * A page of a list or grid screen. pageSize 0 leaves the size to the server; extra is more
	 * "&k=v" params. The keyword is not sent: no list searches yet.
	 */
	public static GridListResult fetchList(Context context, ListRequest request, String keyword,
			int page, int pageSize, String extra) throws Exception {
		return new GridListResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/list/GridList." + ApiConfig.extension + "?Page=" + page + "&PageSize=" + pageSize
				+ "&CategoryID=" + request.categoryId + request.url + extra
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of a member list; url is the list's "&k=v" params. */
	public static MenuListResult loadList(Context context, String url, int page, int pageSize)
			throws Exception {
		return new MenuListResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/list/MenuList." + ApiConfig.extension + "?Page=" + page + "&PageSize=" + pageSize
				+ url + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of an item's comments; params are the list's "&ItemID=..&ParentID=.." (and "&self=1"). */
	public static CommentPage loadComments(Context context, String params, int page, int pageSize)
			throws Exception {
		return new CommentPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsCommentList." + ApiConfig.extension + "?Page=" + page + "&PageSize="
				+ pageSize + params + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of the comments waiting for approval (type 222). */
	public static CommentPage loadApprovalComments(Context context, String params, int page,
			int pageSize) throws Exception {
		return new CommentPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsCommentApprovalList." + ApiConfig.extension + "?Page=" + page
				+ "&PageSize=" + pageSize + params + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Passes a comment that waits for approval. */
	public static ApiResponse checkApproval(Context context, long commentId) throws Exception {
		return new ApiResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/item/WsCommentCheck." + ApiConfig.extension + "?commentId=" + commentId
				+ ApiConfig.getCommonParams(context), 0, false, false).getJsonObject("StatusInfo"));
	}

	/** A page of the friends' feed. */
	public static FriendDynamicPage getFriendDynamics(Context context, int page, int pageSize)
			throws Exception {
		return new FriendDynamicPage(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/user/WsFriendDynamic." + ApiConfig.extension + "?Page=" + page + "&PageSize="
				+ pageSize + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** A page of the user's orders ("FilterType=N" in actionParam, 0 all). */
	public static MyOrderResult fetchMyOrders(Context context, String actionParam, int pageSize, int page)
			throws Exception {
		return new MyOrderResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/order/WsOrderList." + ApiConfig.extension + "?" + actionParam + "&PageSize="
				+ pageSize + "&Page=" + page + ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** One of the user's orders. */
	public static OrderDetailResult loadOrderDetail(Context context, int orderId) throws Exception {
		return new OrderDetailResult(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/order/WsOrderDetail." + ApiConfig.extension + "?OID=" + orderId
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** An order's parcels and the tracking of one ("&OID=[&Parcel=]" in actionParam). */
	public static LogisticResponse getLogistics(Context context, String actionParam) throws Exception {
		return new LogisticResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/order/WsOrderLogistic." + ApiConfig.extension + "?" + actionParam
				+ ApiConfig.getCommonParams(context), 0, false, false));
	}

	/** Cancels or confirms an order ("&OID=&Op=" in actionParam). */
	public static ApiResponse runOrderAction(Context context, String actionParam) throws Exception {
		return new ApiResponse(HttpClient.request(context, ApiConfig.getServerUrl(context, "")
				+ "/weshop/order/WsOrderAction." + ApiConfig.extension + "?" + actionParam
				+ ApiConfig.getCommonParams(context), 0, false, false).getJsonObject("StatusInfo"));
	}
}
