package unnamed;

/** A picture in a grid that opens the category with its id. */
public class ImageEntry {
	public int id;
	public String image = "";

	ImageEntry() {
	}

	/**
	 * Only id and image are read; other keys are ignored.
	 */
	public ImageEntry(ResponseNode node) {
		id = node.getInt("id");
		image = node.getString("image");
	}
}
