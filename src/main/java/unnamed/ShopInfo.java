/*
 * Holds the fields of a nearby shop read from one reply object, and can be serialized along with
 * its holder.
 */
package unnamed;

import java.io.Serializable;

/** A nearby shop's details: the header fields and the address of its page. */
public final class ShopInfo implements Serializable {
	public String name;
	public String imageUrl;
	public String hours;
	public String address;
	public String description;
	public String phone;
	public String url;
	public String extra;
	public int discountType;

	/**
	 * Missing text fields read as empty strings and a missing discountType as 0, as ResponseNode's
	 * getters default, so none of these fields is null.
	 */
	public ShopInfo(ResponseNode node) {
		name = node.getString("name");
		imageUrl = node.getString("imageUrl");
		hours = node.getString("hours");
		address = node.getString("address");
		description = node.getString("description");
		phone = node.getString("phone");
		url = node.getString("url");
		extra = node.getString("extra");
		discountType = node.getInt("discountType");
	}
}
