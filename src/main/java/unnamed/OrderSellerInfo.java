package unnamed;

/** The seller of an order: who is paid and whom the buyer can write to. */
public final class OrderSellerInfo {
	public long payUid;
	public long shopUid;

	public OrderSellerInfo(ResponseNode node) {
		// Missing ids read as 0.
		payUid = node.getLong("payUid");
		shopUid = node.getLong("shopUid");
	}
}
