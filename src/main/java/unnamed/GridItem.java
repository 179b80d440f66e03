package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An item of a list from the server: the actions a tap on it runs and its detail (a place). */
public final class GridItem implements Serializable {
	public ArrayList<ActionItem> actions;
	public Detail detail = new Detail();

	public GridItem(ResponseNode node) {
		actions = ActionItem.listOf(node, "actions");
		ResponseNode detailNode = node.getJsonObject("detail");
		ResponseNode mapNode = detailNode == null ? null : detailNode.getJsonObject("mapItem");
		detail.mapItem = mapNode == null ? new MapItem() : new MapItem(mapNode);
	}

	public static final class Detail implements Serializable {
		public MapItem mapItem;
	}
}
