package unnamed;

/** Reply to an add to cart: the items now in the user's cart. */
public final class CartResult {
	public ApiResponse status;
	public int count;

	public CartResult(ResponseNode node) {
		// StatusInfo says whether the add worked; count is read either way.
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		count = node.getInt("count");
	}
}
