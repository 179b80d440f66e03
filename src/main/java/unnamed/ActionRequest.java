package unnamed;

/**
 * The request an ActionView runs: the action's id, its server (empty: the app's), its params and
 * the form's values ("&name=value...").
 */
public final class ActionRequest {
	public int actionId;
	/**
	 * Empty means the app's own server, as in ApiConfig.getServerUrl.
	 */
	public String baseUrl = "";
	public String params = "";
	public String headers = "";
}
