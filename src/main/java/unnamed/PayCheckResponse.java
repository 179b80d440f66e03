package unnamed;

/** Whether the server has the orders as paid. */
public final class PayCheckResponse {
	public ApiResponse status;
	public boolean paid;

	public PayCheckResponse(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		// A missing flag reads as false, so such a reply counts as unpaid.
		paid = root.getBoolean("paid");
	}
}
