/*
 * Parses a shop id and the FreightQuote built from its "quote" object.
 */
package unnamed;

/** One shop's freight quote. */
public final class FreightItem {
	public long shopId;
	public FreightQuote quote;

	public FreightItem(ResponseNode node) {
		shopId = node.getLong("shopId");
		quote = new FreightQuote(node.getJsonObject("quote"));
	}
}
