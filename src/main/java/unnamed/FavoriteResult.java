package unnamed;

/** Reply of a favourite or follow request; the actions replace the caller's when given. */
public final class FavoriteResult {
	public ApiResponse status;
	public ActionItem favoriteAction;
	public ActionItem actionItem;
	public String avatarUrl;

	public FavoriteResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		ResponseNode node = root.getJsonObject("favoriteAction");
		favoriteAction = node == null ? null : new ActionItem(node);
		node = root.getJsonObject("actionItem");
		actionItem = node == null ? null : new ActionItem(node);
		avatarUrl = root.getString("avatarUrl");
		// An empty avatar address becomes null, so callers test only for null. A missing
		// favoriteAction or actionItem also stays null.
		if (avatarUrl.length() == 0) {
			avatarUrl = null;
		}
	}
}
