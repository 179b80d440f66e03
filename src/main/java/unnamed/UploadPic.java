package unnamed;

/** A picture the photo host stored. */
public final class UploadPic {
	public long id;

	public UploadPic(ResponseNode node) {
		// Only the stored picture's id is read from the node.
		id = node.getLong("id");
	}
}
