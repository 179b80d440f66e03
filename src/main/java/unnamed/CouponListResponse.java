package unnamed;

import java.util.ArrayList;

/** Reply of the coupon list: my coupons, the extra ones shown after them, and the page. */
public final class CouponListResponse {
	public ApiResponse status;
	public ArrayList<CouponItem> coupons;
	public ArrayList<CouponItem> extraCoupons;
	public PageInfo pageInfo;

	public CouponListResponse(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		coupons = listOf(root, "coupons");
		extraCoupons = listOf(root, "extraCoupons");
		ResponseNode page = root.getJsonObject("pageInfo");
		// Null when the reply carries no page info.
		pageInfo = page == null ? null : new PageInfo(page);
	}

	/**
	 * Builds the coupons under key; used for both lists so they parse alike.
	 */
	private static ArrayList<CouponItem> listOf(ResponseNode root, String key) {
		ArrayList<CouponItem> list = new ArrayList<CouponItem>();
		for (ResponseNode node : root.getList(key)) {
			list.add(new CouponItem(node));
		}
		return list;
	}
}
