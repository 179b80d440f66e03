package unnamed;

/** Reply of the update check: the newest version, its notes and where to download it. */
public final class UpdateResponse {
	public ApiResponse status;
	public String latestVersion;
	public String updateNotes;
	public String downloadUrl;

	public UpdateResponse(ResponseNode root) {
		// StatusInfo carries the message shown when no update is offered.
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		latestVersion = root.getString("latestVersion");
		updateNotes = root.getString("updateNotes");
		downloadUrl = root.getString("downloadUrl");
	}
}
