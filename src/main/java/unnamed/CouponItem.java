package unnamed;

import java.io.Serializable;

/** One of my coupons as the coupon list shows it. */
public final class CouponItem implements Serializable {
	/** 0 for a coupon with nothing to use or show (short row). */
	public int id;
	/** 1 and 3: money off (two icons); 2: a plain coupon. */
	public int type;
	public String title;
	public LabelledValue remark;
	/** Set when the coupon expires soon. */
	public LabelledValue expireInfo;
	/** Valid from startDate to endDate (yyyy-mm-dd); otherwise always. */
	public boolean isPeriod;
	/**
	 * Dates are kept as sent and only matter when isPeriod is set.
	 */
	public String startDate;
	public String endDate;
	public String amount;
	public int count;
	/** The coupon's code. */
	public String note;
	public ActionItem action;
	/** Non-zero for a coupon someone sent me that I have not accepted yet. */
	public int logId;

	public CouponItem(ResponseNode node) {
		id = node.getInt("id");
		type = node.getInt("type");
		title = node.getString("title");
		remark = LabelledValue.of(node, "remark");
		expireInfo = LabelledValue.of(node, "expireInfo");
		isPeriod = node.getBoolean("isPeriod");
		startDate = node.getString("startDate");
		endDate = node.getString("endDate");
		// Kept as text, as sent, not parsed to a number.
		amount = node.getString("amount");
		count = node.getInt("count");
		note = node.getString("note");
		// Null when the reply has no action.
		ResponseNode a = node.getJsonObject("action");
		action = a == null ? null : new ActionItem(a);
		logId = node.getInt("logId");
	}
}
