package unnamed;

/** A reply read only for its StatusInfo. */
public final class ResponseWrapper {
	public ApiResponse result;

	public ResponseWrapper(ResponseNode root) {
		// A reply without StatusInfo passes null to ApiResponse.
		result = new ApiResponse(root.getJsonObject("StatusInfo"));
	}
}
