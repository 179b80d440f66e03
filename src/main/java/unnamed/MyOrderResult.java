/*
 * Parses an order list reply: status, then one OrderGroup per orders entry in reply order, leaving
 * orders empty when the reply lists none.
 */
package unnamed;

import java.util.ArrayList;

/** A page of the user's orders (/weshop/order/WsOrderList). */
public final class MyOrderResult {
	public ApiResponse status;
	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

	public MyOrderResult(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		for (ResponseNode order : node.getList("orders")) {
			orders.add(new OrderGroup(order));
		}
	}
}
