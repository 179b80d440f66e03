package unnamed;

import java.io.Serializable;

/** A user's picture; a tap opens that user's page. */
public final class PicInfo implements Serializable {
	public String imageUrl;
	public long uid;

	public PicInfo(ResponseNode node) {
		imageUrl = node.getString("imageUrl");
		// A missing uid reads as 0.
		uid = node.getLong("uid");
	}
}
