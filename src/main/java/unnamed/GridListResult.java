package unnamed;

import java.util.ArrayList;

/**
 * A page of a list or grid screen: items (cards with actions) or image entries (each opening a
 * category), the categories of the list, and where the paging stands.
 */
public final class GridListResult {
	public ApiResponse status;
	public String title;
	public ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	public ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
	public ArrayList<ActionItem> categories;
	public PageInfo pageInfo;

	/**
	 * Both lists start empty and gain only the entries the reply holds. pageInfo stays null when
	 * the reply has no "pageInfo" node.
	 */
	public GridListResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		title = root.getString("title");
		for (ResponseNode node : root.getList("gridItems")) {
			gridItems.add(new GridItem(node));
		}
		for (ResponseNode node : root.getList("imageEntries")) {
			imageEntries.add(new ImageEntry(node));
		}
		categories = ActionItem.listOf(root, "categories");
		ResponseNode paging = root.getJsonObject("pageInfo");
		pageInfo = paging == null ? null : new PageInfo(paging);
	}
}
