/*
 * Parses an order form reply. Status and the amounts are read from the root before anything else,
 * so both exist even when the form itself is missing. The purchase, the order details and the shop
 * action are filled in only when both the buyInfo and orderInfo objects are present; otherwise all
 * three stay null.
 */
package unnamed;

import java.util.ArrayList;

/** The order form of one item (type 230): what is bought, for whom, from whom, and the amounts. */
public final class OrderConfirmResult {
	public ApiResponse status;
	public BuyInfo buyInfo;
	public OrderInfo orderInfo;
	/** The seller's shop, opened from the form. */
	public ActionItem action;
	public OrderSubmitResult amounts;

	public OrderConfirmResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		// OrderSubmitResult reads the amounts from this same root node, not from a child of it.
		amounts = new OrderSubmitResult(root);
		ResponseNode buy = root.getJsonObject("buyInfo");
		ResponseNode order = root.getJsonObject("orderInfo");
		if (buy == null || order == null) {
			return;
		}
		buyInfo = new BuyInfo(buy);
		orderInfo = new OrderInfo(order);
		action = new ActionItem(root.getJsonObject("action"));
	}

	public static final class BuyInfo {
		public long itemId;
		public long skuId;
		public String itemKey;
		public String title;
		public String skuText;
		public String symbol;
		public int buyCount;
		public int stock;
		public LabelledValue price;

		BuyInfo(ResponseNode node) {
			itemId = node.getLong("itemId");
			skuId = node.getLong("skuId");
			itemKey = node.getString("itemKey");
			title = node.getString("title");
			skuText = node.getString("skuText");
			symbol = node.getString("symbol");
			buyCount = node.getInt("buyCount");
			stock = node.getInt("stock");
			// Null when the item has no price object.
			price = LabelledValue.of(node, "price");
		}
	}

	public static final class OrderInfo {
		public String orderIdentity;
		public boolean hasReceiver;
		/** The default receiver, or null when the user has none. */
		public ReceiverInfo receiver;
		public ArrayList<OrderSellerInfo> sellers = new ArrayList<OrderSellerInfo>();
		public ArrayList<OrderCoupon> coupons = new ArrayList<OrderCoupon>();

		OrderInfo(ResponseNode node) {
			orderIdentity = node.getString("orderIdentity");
			hasReceiver = node.getBoolean("hasReceiver");
			ResponseNode rec = node.getJsonObject("receiver");
			receiver = rec == null ? null : new ReceiverInfo(rec);
			// Sellers and coupons keep reply order and stay empty lists when the reply has none.
			for (ResponseNode seller : node.getList("sellers")) {
				sellers.add(new OrderSellerInfo(seller));
			}
			for (ResponseNode coupon : node.getList("coupons")) {
				coupons.add(new OrderCoupon(coupon));
			}
		}
	}
}
