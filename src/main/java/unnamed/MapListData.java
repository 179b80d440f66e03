/*
 * Parses a map list reply: StatusInfo into result, then each gridItems entry into a GridItem in
 * reply order, leaving the list empty when there are none.
 */
package unnamed;

import java.util.ArrayList;

/** The items of a map list. */
public final class MapListData {
	public ApiResponse result;
	public ArrayList<GridItem> gridItems = new ArrayList<GridItem>();

	public MapListData(ResponseNode root) {
		result = new ApiResponse(root.getJsonObject("StatusInfo"));
		for (ResponseNode node : root.getList("gridItems")) {
			gridItems.add(new GridItem(node));
		}
	}
}
