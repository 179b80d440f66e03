/*
 * Builds one cell from a ResponseNode. Texts and image default to "" and actions to an empty list,
 * and a layout is read only when the node has one. Detail and its map item are always created, so
 * code such as the map's can read gridItem.detail.mapItem without null checks. The no-argument
 * constructor leaves layout and detail null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One cell of a list, grid or map: picture, texts, the actions a tap offers, and how it is laid out. */
public class GridItem implements Serializable {
	public String title = "";
	public String description = "";
	public String image = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** Type 1 shows the product card; other types the plain image and text cell. */
	public Layout layout;
	public Detail detail;

	GridItem() {
	}

	public GridItem(ResponseNode node) {
		title = node.getString("title");
		description = node.getString("description");
		image = node.getString("image");
		actions = ActionItem.listOf(node, "actions");
		ResponseNode layoutNode = node.getJsonObject("layout");
		// Without a "layout" node, layout stays null.
		if (layoutNode != null) {
			layout = new Layout();
			layout.type = layoutNode.getInt("type");
			ResponseNode p = layoutNode.getJsonObject("product");
			// The product is created even when the "product" node is missing; it then keeps its
			// defaults, such as price "0".
			layout.product = new Product();
			if (p != null) {
				layout.product.name = p.getString("name");
				layout.product.label = p.getString("label");
				layout.product.image = p.getString("image");
				layout.product.price = p.getString("price");
				layout.product.costPrice = p.getString("costPrice");
				layout.product.tabStyle = p.getInt("tabStyle");
			}
		}
		ResponseNode detailNode = node.getJsonObject("detail");
		ResponseNode map = detailNode == null ? null : detailNode.getJsonObject("mapItem");
		detail = new Detail();
		// With no "detail" node, or no "mapItem" inside it, an empty MapItem is used.
		detail.mapItem = map == null ? new MapItem() : new MapItem(map);
	}

	public static final class Layout implements Serializable {
		public int type;
		public Product product;
	}

	public static final class Product implements Serializable {
		public String name = "";
		public String label = "";
		public String image = "";
		public String price = "0";
		public String costPrice = "";
		public int tabStyle;
	}

	public static final class Detail implements Serializable {
		public MapItem mapItem;
	}
}
