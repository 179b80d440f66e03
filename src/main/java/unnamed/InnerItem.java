package unnamed;

import java.io.Serializable;

/** A group handed to the screen of its first action, so the screen can offer the others. */
public final class InnerItem implements Serializable {
	public boolean showGroup;
	public ActionGroup group;
	public ActionItem current;

	/**
	 * Fields are stored as given; GroupLinkTask passes no current item.
	 */
	public InnerItem(boolean showGroup, ActionGroup group, ActionItem current) {
		this.showGroup = showGroup;
		this.group = group;
		this.current = current;
	}
}
