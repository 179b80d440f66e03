package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One menu entry of a page: its title, a detail line and the action it runs. */
public final class PersonalCenterMenu implements Serializable {
	public String title;
	public String detail;
	public ActionItem action;

	public PersonalCenterMenu(ResponseNode node) {
		title = node.getString("title");
		detail = node.getString("detail");
		ResponseNode item = node.getJsonObject("action");
		action = item == null ? null : new ActionItem(item);
	}

	public static ArrayList<PersonalCenterMenu> listOf(ResponseNode node, String key) {
		ArrayList<PersonalCenterMenu> list = new ArrayList<PersonalCenterMenu>();
		for (ResponseNode item : node.getList(key)) {
			list.add(new PersonalCenterMenu(item));
		}
		return list;
	}
}
