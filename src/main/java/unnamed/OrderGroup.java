/*
 * Reads one order of the order list from a reply object, filling scalar fields, status and
 * buttons, then building the goods lines. Missing strings come back empty and missing numbers
 * zero, as ResponseNode's getters give.
 */
package unnamed;

import java.util.ArrayList;

/** One order of the list: its items and its buttons (entries 0 and 1 of actions). */
public final class OrderGroup {
	public int id;
	public String title;
	public String shopName;
	public long toUserId;
	public LabelledValue orderStatus;
	/**
	 * Filled in the constructor with one OrderDetailItem per object of the "items" array. It stays
	 * empty when the reply has no such array, since getList then returns an empty list.
	 */
	public ArrayList<OrderDetailItem> items = new ArrayList<OrderDetailItem>();
	public ArrayList<ActionItem> actions;

	public OrderGroup(ResponseNode node) {
		id = node.getInt("id");
		title = node.getString("title");
		shopName = node.getString("shopName");
		toUserId = node.getLong("toUserId");
		orderStatus = LabelledValue.of(node, "orderStatus");
		for (ResponseNode item : node.getList("items")) {
			items.add(new OrderDetailItem(item));
		}
		actions = ActionItem.listOf(node, "actions");
	}
}
