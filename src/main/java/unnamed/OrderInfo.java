package unnamed;

/** Where an order goes and the buyer's remark. */
public final class OrderInfo {
	public String address;
	public String remark;

	public OrderInfo(ResponseNode node) {
		// Missing or JSON-null fields read as empty strings, never null.
		address = node.getString("address");
		remark = node.getString("remark");
	}
}
