package unnamed;

/** Code 1: text names the delivery and fee is charged; 0 free, -1 not delivered (text says so). */
public final class FreightQuote {
	public int code;
	public String text;
	public LabelledValue fee;

	public FreightQuote(ResponseNode node) {
		code = node.getInt("code");
		text = node.getString("text");
		// fee is read for every code, including 0 and -1.
		fee = LabelledValue.of(node, "fee");
	}
}
