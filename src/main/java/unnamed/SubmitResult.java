package unnamed;

/** Reply to an order submit: the order (tid) and whether it is still to be paid, and how. */
public final class SubmitResult {
	public ApiResponse status;
	public boolean needPay;
	public long tid;
	public String payTypes;

	public SubmitResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		needPay = root.getBoolean("needPay");
		// tid is read as a long, so order ids beyond int range still fit.
		tid = root.getLong("tid");
		payTypes = root.getString("payTypes");
	}
}
