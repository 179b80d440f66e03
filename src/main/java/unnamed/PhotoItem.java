package unnamed;

/** A photo of an action page: its picture and the source id the image viewer opens. */
public final class PhotoItem {
	public String sourceId;
	public String imageUrl;

	public PhotoItem(ResponseNode node) {
		// Missing or JSON-null fields read as empty strings, never null.
		sourceId = node.getString("sourceId");
		imageUrl = node.getString("imageUrl");
	}
}
