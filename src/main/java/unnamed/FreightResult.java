package unnamed;

import java.util.ArrayList;

/** Reply to a freight calculation: a quote per shop of the cart. */
public final class FreightResult {
	public ApiResponse status;
	public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

	public FreightResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		// Items keep the reply's order. An empty list leaves items empty with status still set.
		for (ResponseNode node : root.getList("items")) {
			items.add(new FreightItem(node));
		}
	}
}
