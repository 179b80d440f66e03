package unnamed;

/** A picture of the server: its title and the page that shows it. */
public final class ImageViewInfo {
	public ApiResponse status;
	public String title;
	public String url;

	/**
	 * Title and url are read even when the status reports failure.
	 */
	public ImageViewInfo(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		title = root.getString("title");
		url = root.getString("url");
	}
}
