package unnamed;

import java.util.ArrayList;

/** An entry of a member list: pictures, an HTML title, a detail line and the action it opens. */
public final class PersonalCenterMenu {
	public String title;
	public ArrayList<String> images;
	public LabelledValue detail;
	public ActionItem action;

	public PersonalCenterMenu(ResponseNode node) {
		title = node.getString("title");
		images = node.getStrings("images");
		if (images.isEmpty()) {
			images.add("");
		}
		detail = LabelledValue.of(node, "detail");
		ResponseNode actionNode = node.getJsonObject("action");
		action = actionNode == null ? null : new ActionItem(actionNode);
	}
}
