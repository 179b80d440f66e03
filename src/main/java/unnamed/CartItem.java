package unnamed;

/** A row of the cart: a shop's row (title, subtotal as price) or one of its items. */
public final class CartItem {
	/** Null on an item's row. */
	public String title;
	public double price;
	public String name;
	public int count;
	public String amount;
	public LabelledValue spec;
	/** Set on a shop's last item, which shows the shop's delivery and coupon rows. */
	public boolean hasCoupon;
	public int groupIndex;
	public int tagVisible;
	public String tagText;
	public int actionVisible;
	public String actionText;

	public CartItem(ResponseNode node) {
		// An empty title becomes null, which is what marks an item's row rather than a shop's.
		title = node.getString("title").length() > 0 ? node.getString("title") : null;
		// The "0" prefix makes an empty price 0; "8.9" parses as "08.9", that is 8.9.
		price = Double.parseDouble("0" + node.getString("price"));
		name = node.getString("name");
		count = node.getInt("count");
		amount = node.getString("amount");
		spec = LabelledValue.of(node, "spec");
		hasCoupon = node.getBoolean("hasCoupon");
		groupIndex = node.getInt("groupIndex");
		tagVisible = node.getInt("tagVisible");
		tagText = node.getString("tagText");
		actionVisible = node.getInt("actionVisible");
		actionText = node.getString("actionText");
	}
}
