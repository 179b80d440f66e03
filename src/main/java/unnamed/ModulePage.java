package unnamed;

import java.io.Serializable;

/**
 * A module page: its status, and either HTML for the web view or the text, background color and
 * background image of the native body.
 */
public final class ModulePage implements Serializable {
	public ApiResponse status;
	public String html = "";
	public String text = "";
	public int backgroundColor;
	public String backgroundUrl = "";

	/**
	 * Each field is overwritten from the reply, so the initial empty strings do not survive
	 * construction.
	 */
	public ModulePage(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		html = root.getString("html");
		text = root.getString("text");
		backgroundColor = root.getInt("backgroundColor");
		backgroundUrl = root.getString("backgroundUrl");
	}
}
