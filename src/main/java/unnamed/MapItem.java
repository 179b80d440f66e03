package unnamed;

import java.io.Serializable;

/** A place on the map and its card; latitude and longitude are "" when it has no position. */
public final class MapItem implements Serializable {
	public String name = "";
	public String latitude = "";
	public String longitude = "";
	public String address = "";
	public String hours = "";
	public String phone = "";
	public String imageUrl = "";

	/**
	 * Leaves every field as an empty string.
	 */
	public MapItem() {
	}

	/**
	 * Every field is replaced by the reply's string of the same name.
	 */
	public MapItem(ResponseNode node) {
		name = node.getString("name");
		latitude = node.getString("latitude");
		longitude = node.getString("longitude");
		address = node.getString("address");
		hours = node.getString("hours");
		phone = node.getString("phone");
		imageUrl = node.getString("imageUrl");
	}
}
