/*
 * Builds an item's detail page from one reply node. The constructor reads StatusInfo first and
 * fills the rest only when it reports success; each nested class then parses its own child node.
 * Optional actions go through the shared action helper, which gives null when the node or its
 * key's child is missing rather than an empty action. Every nested class is Serializable as well,
 * which Java serialization of the page needs because each part is held in a field of it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An item's detail page from WsItemDetails: pictures, shop, SKUs, comments and related items. */
public final class ItemInfo implements Serializable {
	public ApiResponse status;
	public long itemId;
	public String title;
	/** Key of the description the detail task loads into the page. */
	public String detailKey;
	public Options options;
	/** Run by the page's action button. */
	public ActionItem actionItem;
	public Album album;
	/** Pictures for the picture viewer (200002). */
	public ArrayList<String> pictures;
	public CommentSection commentSection;
	public ArrayList<ShopItem> relatedItems = new ArrayList<ShopItem>();
	public Shop shop;
	public Product product;
	public Selection selection;
	/** Users who favourited the item. */
	public ArrayList<PicInfo> favoriteUsers = new ArrayList<PicInfo>();

	public ItemInfo(ResponseNode node) {
		status = new ApiResponse(node.getJsonObject("StatusInfo"));
		// On failure only status is set: scalar and object fields keep their defaults (0, null),
		// while relatedItems and favoriteUsers stay the empty lists from their initializers.
		if (!status.success) {
			return;
		}
		itemId = node.getLong("itemId");
		title = node.getString("title");
		detailKey = node.getString("detailKey");
		options = new Options(node.getJsonObject("options"));
		actionItem = action(node, "actionItem");
		album = new Album(node.getJsonObject("album"));
		pictures = node.getStringList("pictures");
		commentSection = new CommentSection(node.getJsonObject("commentSection"));
		for (ResponseNode item : node.getList("relatedItems")) {
			relatedItems.add(new ShopItem(item));
		}
		shop = new Shop(node.getJsonObject("shop"));
		product = new Product(node.getJsonObject("product"));
		selection = new Selection(node.getJsonObject("selection"));
		for (ResponseNode user : node.getList("favoriteUsers")) {
			favoriteUsers.add(new PicInfo(user));
		}
	}

	/**
	 * Gives null when either the parent node or its key's child is missing, so callers may pass a
	 * node that may be absent; e.g. Selection gets a null actionItem when the reply has no
	 * "actionItem".
	 */
	static ActionItem action(ResponseNode node, String key) {
		ResponseNode child = node == null ? null : node.getJsonObject(key);
		return child == null ? null : new ActionItem(child);
	}

	public static final class Options implements Serializable {
		public boolean showDetail;

		/**
		 * An absent options node reads as false rather than failing.
		 */
		Options(ResponseNode node) {
			showDetail = node != null && node.getBoolean("showDetail");
		}
	}

	public static final class Album implements Serializable {
		public ArrayList<String> pictures;

		/**
		 * An absent album yields an empty list, never null, so callers can iterate it without a
		 * check.
		 */
		Album(ResponseNode node) {
			pictures = node == null ? new ArrayList<String>() : node.getStringList("pictures");
		}
	}

	public static final class CommentSection implements Serializable {
		/** The newest comments (at most three). */
		public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

		CommentSection(ResponseNode node) {
			if (node != null) {
				for (ResponseNode comment : node.getList("comments")) {
					comments.add(new CommentItem(comment));
				}
			}
		}
	}

	public static final class Shop implements Serializable {
		public long shopId;
		public String name;
		public long homepageUid;
		public long secondaryHomepageUid;
		public ActionItem linkAction;
		public Favorite favorite;

		Shop(ResponseNode node) {
			shopId = node.getLong("shopId");
			name = node.getString("name");
			homepageUid = node.getLong("homepageUid");
			secondaryHomepageUid = node.getLong("secondaryHomepageUid");
			linkAction = action(node, "linkAction");
			ResponseNode fav = node.getJsonObject("favorite");
			// A Favorite is always created, so favorite is never null after parsing; favoriteId
			// stays 0 when the shop has no "favorite" child.
			favorite = new Favorite();
			favorite.favoriteId = fav == null ? 0 : fav.getLong("favoriteId");
		}
	}

	public static final class Favorite implements Serializable {
		/** What an unfavourite names. */
		public long favoriteId;
	}

	/** Colours (rows) by sizes (columns); skus row by row, null where a pair has none. */
	public static final class Product implements Serializable {
		public ArrayList<String> rows;
		public ArrayList<String> columns;
		public boolean hasOptions;
		public SkuItem[] skus;
		public PriceInfo priceInfo = new PriceInfo();

		Product(ResponseNode node) {
			rows = node.getStringList("rows");
			columns = node.getStringList("columns");
			hasOptions = node.getBoolean("hasOptions");
			// getSlots keeps null entries, and each slot is copied at its own index, so a colour
			// and size pair with no SKU stays a null hole instead of shifting later SKUs down.
			ArrayList<ResponseNode> slots = node.getSlots("skus");
			skus = new SkuItem[slots.size()];
			for (int i = 0; i < skus.length; i++) {
				skus[i] = slots.get(i) == null ? null : new SkuItem(slots.get(i));
			}
			ResponseNode price = node.getJsonObject("priceInfo");
			priceInfo.symbol = price.getString("symbol");
			priceInfo.basePrice = price.getString("basePrice");
		}
	}

	public static final class PriceInfo implements Serializable {
		public String symbol;
		public String basePrice;
	}

	public static final class Selection implements Serializable {
		/** Its actionParam is what a favourite sends. */
		public ActionItem actionItem;
		public ActionItem favoriteAction;
		public boolean favorited;

		Selection(ResponseNode node) {
			actionItem = action(node, "actionItem");
			favoriteAction = action(node, "favoriteAction");
			favorited = node.getBoolean("favorited");
		}
	}
}
