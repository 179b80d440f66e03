package unnamed;

import java.util.ArrayList;

/** One entry of an action page: title, text, picture and the actions its button runs. */
public final class ActionEntry {
	public String title;
	public String text;
	public String imageUrl;
	public ArrayList<ActionItem> actions;

	public ActionEntry(ResponseNode node) {
		title = node.getString("title");
		text = node.getString("text");
		imageUrl = node.getString("imageUrl");
		// The actions under "actions" are kept in the reply's order.
		actions = ActionItem.listOf(node, "actions");
	}
}
