package unnamed;

/** A page the in-app browser visited: its URL, whether it was loaded as data, whether back may return to it. */
public final class HistoryEntry {
	public String url;
	public boolean isData;
	public boolean canGoBack;

	/**
	 * The values are stored as given; nothing is checked.
	 */
	public HistoryEntry(String url, boolean isData, boolean canGoBack) {
		this.url = url;
		this.isData = isData;
		this.canGoBack = canGoBack;
	}
}
