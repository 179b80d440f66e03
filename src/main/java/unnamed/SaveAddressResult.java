package unnamed;

/** The reply to adding an address: the new address's id. */
public final class SaveAddressResult {
	public ApiResponse status;
	public int receiverId;

	public SaveAddressResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		// A missing id reads as 0.
		receiverId = root.getInt("receiverId");
	}
}
