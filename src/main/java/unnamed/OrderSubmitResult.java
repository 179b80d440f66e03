package unnamed;

/** Reply to an order price query: the discount and the freight for the count and receiver. */
public final class OrderSubmitResult {
	public ApiResponse status;
	public AmountPart discountInfo;
	public AmountPart feeInfo;

	public OrderSubmitResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		// discountInfo is null when the reply has no such object, and so is feeInfo.
		discountInfo = AmountPart.of(root, "discountInfo");
		feeInfo = AmountPart.of(root, "feeInfo");
	}

	/** An amount; count is how many discounts make it (0 for none). */
	public static final class AmountPart {
		public int count;
		public LabelledValue amount;

		static AmountPart of(ResponseNode root, String key) {
			ResponseNode node = root.getJsonObject(key);
			// A missing part gives null rather than an AmountPart with count 0.
			if (node == null) {
				return null;
			}
			AmountPart part = new AmountPart();
			// A missing count reads as 0, which means no discount.
			part.count = node.getInt("count");
			part.amount = LabelledValue.of(node, "amount");
			return part;
		}
	}
}
