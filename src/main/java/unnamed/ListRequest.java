package unnamed;

/** What a list screen asks for: its action's "&k=v" params (ListID=...) and the category shown. */
public final class ListRequest {
	public String url;
	public int categoryId;

	/**
	 * categoryId stays 0 until a caller sets it.
	 */
	public ListRequest(String url) {
		this.url = url;
	}
}
