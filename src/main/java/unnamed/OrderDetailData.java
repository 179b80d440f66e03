package unnamed;

import java.util.ArrayList;

/** The rows of an order's detail page, its receiver, address and remark, status and total. */
public final class OrderDetailData {
	public String status;
	public LabelledValue total;
	public ArrayList<OrderDetailItem> items = new ArrayList<OrderDetailItem>();
	public OrderReceiver receiver;
	public OrderInfo orderInfo;

	public OrderDetailData(ResponseNode node) {
		status = node.getString("status");
		total = LabelledValue.of(node, "total");
		// Entries that are not objects are skipped. A missing array leaves items empty.
		for (ResponseNode item : node.getList("items")) {
			items.add(new OrderDetailItem(item));
		}
		// Both receiver and orderInfo must be present. getJsonObject returns null for a missing
		// key, and these constructors read from the node they get.
		receiver = new OrderReceiver(node.getJsonObject("receiver"));
		orderInfo = new OrderInfo(node.getJsonObject("orderInfo"));
	}
}
