package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a review: type 1 is a picture of the device (id, path), type 3 the "add picture"
 * cell that ends the list. progress is the upload's percentage; hasDelete 1 shows the delete button.
 */
public final class EvaluationPicItem implements Parcelable {
	public int type;
	public long id;
	/**
	 * The constructor overwrites this default, so path is null whenever null is passed in.
	 */
	public String path = "";
	public int progress;
	public int hasDelete;

	public EvaluationPicItem(int type, long id, String path) {
		this.type = type;
		this.id = id;
		this.path = path;
	}

	public static final Parcelable.Creator<EvaluationPicItem> CREATOR = new Parcelable.Creator<EvaluationPicItem>() {
		public EvaluationPicItem createFromParcel(Parcel in) {
			EvaluationPicItem item = new EvaluationPicItem(in.readInt(), in.readLong(), in.readString());
			item.progress = in.readInt();
			item.hasDelete = in.readInt();
			return item;
		}

		public EvaluationPicItem[] newArray(int size) {
			return new EvaluationPicItem[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * Field order must match createFromParcel exactly: type, id, path, progress, hasDelete.
	 * Changing one side alone misreads every field after the change.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeLong(id);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(hasDelete);
	}
}
