/*
 * Parses a feed page: the status, the paging info only when "pageInfo" exists (otherwise null),
 * and a FriendDynamic for each "items" entry, which FriendDynamicAdapter later casts back.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the friends' feed ("FriendDynamicList"). */
public final class FriendDynamicPage implements Serializable {
	public ApiResponse status;
	public PageInfo pageInfo;
	public ArrayList items = new ArrayList();

	public FriendDynamicPage(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		ResponseNode page = node.getJsonObject("pageInfo");
		pageInfo = page == null ? null : new PageInfo(page);
		for (ResponseNode item : node.getList("items")) {
			items.add(new FriendDynamic(item));
		}
	}
}
