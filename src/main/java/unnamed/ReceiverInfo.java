package unnamed;

import java.io.Serializable;

/** One receiver address of the user, as the server lists it and the address form edits it. */
public final class ReceiverInfo implements Serializable {
	public int id;
	public String name = "";
	public String mobileNumber = "";
	/** The landline, area code, number and extension joined by the server. */
	public String phone = "";
	/** The street part, typed by the user. */
	public String address = "";
	/** Province, city, district and street joined with single spaces. */
	public String fullAddress = "";
	public String postCode = "";
	public int provinceId;
	public int cityId;
	public int districtId;
	public int areaId;
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	/**
	 * For an address the user is creating: strings start empty, ids at 0, isDefault false.
	 */
	public ReceiverInfo() {
	}

	public ReceiverInfo(ResponseNode node) {
		// Every field is overwritten. Missing strings read as "", never null, and missing numbers
		// read as 0.
		id = node.getInt("id");
		name = node.getString("name");
		mobileNumber = node.getString("mobileNumber");
		phone = node.getString("phone");
		address = node.getString("address");
		fullAddress = node.getString("fullAddress");
		postCode = node.getString("postCode");
		provinceId = node.getInt("provinceId");
		cityId = node.getInt("cityId");
		districtId = node.getInt("districtId");
		areaId = node.getInt("areaId");
		areaCode = node.getString("areaCode");
		phoneNumber = node.getString("phoneNumber");
		phoneExt = node.getString("phoneExt");
		// A missing flag reads as false, so such an address is not the default.
		isDefault = node.getBoolean("isDefault");
	}
}
