/*
 * Parses a tracking reply: status always, and data only when the reply carries a "data" object.
 */
package unnamed;

/** A shipment's tracking (/weshop/order/WsOrderLogistic). */
public final class LogisticResponse {
	public ApiResponse status;
	public LogisticData data;

	public LogisticResponse(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		ResponseNode child = node.getJsonObject("data");
		// Null rather than empty when absent, so readers must check it.
		data = child == null ? null : new LogisticData(child);
	}
}
