package unnamed;

/** Reply of drawing a coupon by its key: result is the text telling what was drawn. */
public final class DrawCouponResponse {
	public ApiResponse status;
	public String result;

	/**
	 * StatusInfo is read first, and result is kept as returned, with no empty check.
	 */
	public DrawCouponResponse(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		result = root.getString("result");
	}
}
