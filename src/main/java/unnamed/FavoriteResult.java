package unnamed;

/** Reply to a favourite or unfavourite, with the actions that go with the new state. */
public final class FavoriteResult {
	public ApiResponse status;
	public ActionItem favoriteAction;
	public ActionItem actionItem;

	public FavoriteResult(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		favoriteAction = ItemInfo.action(node, "favoriteAction");
		actionItem = ItemInfo.action(node, "actionItem");
	}
}
