package unnamed;

/**
 * A parsed link: "action:N" (the Nth home action), "actiongroup:N" (group id N), anything else
 * loads in the web view.
 */
public final class LinkInfo {
	/**
	 * Starts with no action type, an empty value and openInWebView false.
	 */
	public int actionType = ActionType.NONE;
	public String value = "";
	public boolean openInWebView;
}
