package unnamed;

/** Reply to a message posted with pictures. */
public final class PostResponse {
	public ApiResponse status;

	public PostResponse(ResponseNode node) {
		// A reply without StatusInfo passes null to ApiResponse.
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
	}
}
