package unnamed;

/** What a link in a server page points at (LinkInfo.actionType). */
public final class ActionType {
	/**
	 * These match LinkInfo.actionType as ApiClient.parseLink sets it.
	 */
	public static final int NONE = 0;
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;

	private ActionType() {
	}
}
