package unnamed;

/**
 * A content page as the server sends it (article, post or person page): the HTML to show, the
 * category whose title heads it, the original page's address and the action that shares it.
 */
public final class ContentShowInfo {
	public ApiResponse response;
	public Detail detail;
	public ActionCategory category;
	public String orgUrl;
	public ActionItem shareAction;

	public static final class Detail {
		public String content;
	}

	public ContentShowInfo(ResponseNode root) {
		response = new ApiResponse(root.getJsonObject("StatusInfo"));
		detail = new Detail();
		ResponseNode node = root.getJsonObject("detail");
		// A missing detail gives empty content, never a null Detail.
		detail.content = node == null ? "" : node.getString("content");
		category = new ActionCategory(root.getJsonObject("category"));
		orgUrl = root.getString("orgUrl");
		node = root.getJsonObject("shareAction");
		// Without a shareAction an empty ActionItem is used, so shareAction is never null here.
		shareAction = node == null ? new ActionItem() : new ActionItem(node);
	}
}
