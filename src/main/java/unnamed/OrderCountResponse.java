package unnamed;

/** How many of the user's orders are in each of the five statuses the user info page shows. */
public final class OrderCountResponse {
	public ApiResponse status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResponse(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		// Counts missing from the reply read as 0, so every status then shows zero.
		firstCount = root.getInt("firstCount");
		secondCount = root.getInt("secondCount");
		thirdCount = root.getInt("thirdCount");
		fourthCount = root.getInt("fourthCount");
		fifthCount = root.getInt("fifthCount");
	}
}
