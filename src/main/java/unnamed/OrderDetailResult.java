package unnamed;

import java.util.ArrayList;

/** One order (/weshop/order/WsOrderDetail): its buttons (items) and what the page shows (detail). */
public final class OrderDetailResult {
	public ApiResponse status;
	public ArrayList<ActionItem> items;
	public OrderDetailData detail;

	public OrderDetailResult(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		items = ActionItem.listOf(node, "items");
		ResponseNode data = node.getJsonObject("detail");
		// detail is null when the reply has no detail object, so readers must check it.
		detail = data == null ? null : new OrderDetailData(data);
	}
}
