package unnamed;

import java.util.ArrayList;

/** One goods line of an order; on the detail page a line without goods is the summary row. */
public final class OrderDetailItem {
	public String goods;
	public int itemId;
	public int orderId;
	public String name;
	public String shopName;
	public String imageUrl;
	public String recommendText;
	public LabelledValue price;
	public int count;
	public ArrayList<ActionItem> actions;

	public OrderDetailItem(ResponseNode node) {
		// getString never returns null. So goods is null exactly when the key is missing, JSON
		// null or empty, and null marks the summary row.
		goods = node.getString("goods").length() > 0 ? node.getString("goods") : null;
		itemId = node.getInt("itemId");
		orderId = node.getInt("orderId");
		name = node.getString("name");
		shopName = node.getString("shopName");
		imageUrl = node.getString("imageUrl");
		recommendText = node.getString("recommendText");
		price = LabelledValue.of(node, "price");
		count = node.getInt("count");
		// actions comes from the reply as is, so callers that read entry 1 need at least two
		// entries.
		actions = ActionItem.listOf(node, "actions");
	}
}
