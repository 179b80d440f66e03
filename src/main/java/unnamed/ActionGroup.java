package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Actions shown together under one home-page cell or link. */
public final class ActionGroup implements Serializable {
	public int id;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ActionGroup(ResponseNode node) {
		id = node.getInt("id");
		// listOf returns a new list, which replaces the initial empty one.
		items = ActionItem.listOf(node, "items");
	}
}
