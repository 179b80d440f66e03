package unnamed;

import java.io.Serializable;

/** One colour and size of an item: its id, stock and price. */
public final class SkuItem implements Serializable {
	public long id;
	public int stock;
	public String price;

	public SkuItem(ResponseNode node) {
		id = node.getLong("id");
		stock = node.getInt("stock");
		price = node.getString("price");
	}
}
