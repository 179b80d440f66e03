/*
 * Parses a region-list reply: the status from "StatusInfo", whether deeper divisions exist, and
 * one CityItem per "cities" entry, kept in server order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions below one region. */
public final class CityListResult implements Serializable {
	public ApiResponse status;
	public boolean hasSubCities;
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public CityListResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		hasSubCities = root.getBoolean("hasSubCities");
		for (ResponseNode node : root.getList("cities")) {
			cities.add(new CityItem(node));
		}
	}
}
