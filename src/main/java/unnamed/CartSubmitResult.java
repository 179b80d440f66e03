package unnamed;

import java.util.ArrayList;

/** Reply to a cart submit: the orders made (ids joined by commas) and whether they await payment. */
public final class CartSubmitResult {
	public ApiResponse status;
	public boolean needPay;
	public String tids;
	public ArrayList<String> payTypes;

	public CartSubmitResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		needPay = root.getBoolean("needPay");
		// One string, such as "101,102" for two orders; split on commas for each id.
		tids = root.getString("tids");
		payTypes = root.getStringList("payTypes");
	}
}
