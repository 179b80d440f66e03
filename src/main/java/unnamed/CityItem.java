/*
 * Holds one region's id and name, built either from a server response node or from a Parcel.
 */
package unnamed;

import java.io.Serializable;

import android.os.Parcel;
import android.os.Parcelable;

/** A province, city or district. */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem(ResponseNode node) {
		id = node.getInt("id");
		name = node.getString("name");
	}

	/**
	 * Reads id, then name, in the order writeToParcel writes them; changing one order without the
	 * other corrupts the values.
	 */
	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
