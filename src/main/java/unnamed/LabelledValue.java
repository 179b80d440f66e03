package unnamed;

import java.io.Serializable;

/** A value the server sends with the text that shows it (an amount, a remark, an expiry). */
public final class LabelledValue implements Serializable {
	public String value;
	public String text;

	public LabelledValue(ResponseNode node) {
		value = node.getString("value");
		text = node.getString("text");
	}

	/** The named child of node, or null when the reply has none. */
	public static LabelledValue of(ResponseNode node, String key) {
		// A missing child gives null, not an empty value, so callers must check before reading it.
		ResponseNode child = node.getJsonObject(key);
		return child == null ? null : new LabelledValue(child);
	}

	public String getText() {
		return text;
	}
}
