package unnamed;

import java.io.Serializable;

/**
 * A coupon that can be used on an order being confirmed: type 1 takes an amount off above a
 * threshold, 3 a discount, 0 none; disabled coupons don't apply to this order.
 */
public final class OrderCoupon implements Serializable {
	public int id;
	public int type;
	public boolean enabled;
	public LabelledValue title;
	public LabelledValue amount;
	public LabelledValue threshold;

	public OrderCoupon(ResponseNode node) {
		id = node.getInt("id");
		// A missing type reads as 0, which is the "none" type.
		type = node.getInt("type");
		// A missing flag reads as false, so such a coupon counts as not applying to this order.
		enabled = node.getBoolean("enabled");
		title = LabelledValue.of(node, "title");
		amount = LabelledValue.of(node, "amount");
		threshold = LabelledValue.of(node, "threshold");
	}
}
