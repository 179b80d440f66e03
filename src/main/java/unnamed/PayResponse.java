package unnamed;

/** The order string a payment helper takes (Alipay's order, UnionPay's tn) and the key its answer is checked with. */
public final class PayResponse {
	public ApiResponse status;
	public String orderInfo;
	public String signKey;

	public PayResponse(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		// Both strings read as empty, never null, when the reply lacks them.
		orderInfo = root.getString("orderInfo");
		signKey = root.getString("signKey");
	}
}
