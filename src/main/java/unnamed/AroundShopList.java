/*
 * Builds a page of nearby shops from a parsed reply. It wraps StatusInfo, the optional paging node
 * and each entry of shops and cities in its own type.
 */
package unnamed;

import java.util.ArrayList;

/** A page of nearby shops, nearest first, and the areas that have shops. */
public final class AroundShopList {
	public ApiResponse status;
	public PageInfo paging;
	public ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public AroundShopList(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		ResponseNode page = root.getJsonObject("paging");
		// Paging stays null when the reply has no paging node.
		paging = page == null ? null : new PageInfo(page);
		for (ResponseNode shop : root.getList("shops")) {
			shops.add(new ShopItem(shop));
		}
		for (ResponseNode city : root.getList("cities")) {
			cities.add(new CityItem(city));
		}
	}
}
