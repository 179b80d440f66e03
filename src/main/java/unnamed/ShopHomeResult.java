/*
 * Reads a shop's home page reply, taking the name, logo and description, plus one
 * PersonalCenterMenu per object of "items".
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home page: its header and the items it shows. */
public final class ShopHomeResult implements Serializable {
	public ApiResponse status;
	public String name;
	public String logoUrl;
	public String description;
	public ArrayList<PersonalCenterMenu> items = new ArrayList<PersonalCenterMenu>();

	public ShopHomeResult(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		name = root.getString("name");
		logoUrl = root.getString("logoUrl");
		description = root.getString("description");
		// Each item goes through PersonalCenterMenu, so an item without pictures carries one empty
		// URL. A missing array leaves the list empty.
		for (ResponseNode item : root.getList("items")) {
			items.add(new PersonalCenterMenu(item));
		}
	}
}
