package unnamed;

/** Who an order goes to, and when it is expected. */
public final class OrderReceiver {
	public String preDate;
	public String name;
	public String phone;

	public OrderReceiver(ResponseNode node) {
		// Missing or JSON-null fields read as empty strings, never null.
		preDate = node.getString("preDate");
		name = node.getString("name");
		phone = node.getString("phone");
	}
}
