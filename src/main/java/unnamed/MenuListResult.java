/*
 * Parses a member list page: status, one PersonalCenterMenu per items entry in reply order, and
 * paging.
 */
package unnamed;

import java.util.ArrayList;

/** A page of a member list (MListView). */
public final class MenuListResult {
	public ApiResponse status;
	public ArrayList<PersonalCenterMenu> items = new ArrayList<PersonalCenterMenu>();
	public PageInfo pageInfo;

	public MenuListResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		for (ResponseNode node : root.getList("items")) {
			items.add(new PersonalCenterMenu(node));
		}
		ResponseNode paging = root.getJsonObject("pageInfo");
		// pageInfo is null, not an empty PageInfo, when the reply has no pageInfo object.
		pageInfo = paging == null ? null : new PageInfo(paging);
	}
}
