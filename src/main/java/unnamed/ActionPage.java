package unnamed;

import java.util.ArrayList;

/**
 * The page an action answers: its status, title, the param the page's own actions carry, entries,
 * photos, check boxes and the name the reply input is sent under (empty: no reply input).
 */
public final class ActionPage {
	public ApiResponse result;
	public String title = "";
	public String param = "";
	public String replyName = "";
	public ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
	public ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	/** Check boxes: label and the name sent when checked. */
	public ArrayList<ResponseNode> checks;

	public ActionPage(ResponseNode root) {
		// The status is read from the "StatusInfo" object of the reply.
		result = new ApiResponse(root.getJsonObject("StatusInfo"));
		title = root.getString("title");
		param = root.getString("param");
		replyName = root.getString("replyName");
		// Entries and photos keep the reply's order.
		for (ResponseNode node : root.getList("entries")) {
			entries.add(new ActionEntry(node));
		}
		for (ResponseNode node : root.getList("photos")) {
			photos.add(new PhotoItem(node));
		}
		// Check boxes stay as raw nodes; whoever shows them reads the label and the name from
		// each.
		checks = root.getList("checks");
	}
}
