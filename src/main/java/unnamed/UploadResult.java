package unnamed;

import java.util.ArrayList;

/** Reply of the photo host: the pictures it stored. */
public final class UploadResult {
	public ApiResponse status;
	/**
	 * Starts empty, so a reply with no pic entries gives an empty list.
	 */
	public ArrayList<UploadPic> pics = new ArrayList<UploadPic>();

	public UploadResult(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		for (ResponseNode pic : node.getList("pics")) {
			pics.add(new UploadPic(pic));
		}
	}
}
