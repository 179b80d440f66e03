package unnamed;

/** The category a page belongs to; its title heads the page and names what is shared. */
public final class ActionCategory {
	public String title = "";

	public ActionCategory(ResponseNode node) {
		// With no node the title stays empty.
		if (node != null) {
			title = node.getString("title");
		}
	}
}
