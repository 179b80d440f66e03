package unnamed;

import java.util.ArrayList;

/**
 * The cart being confirmed: a row per shop (title set, with its subtotal) followed by that shop's
 * items; the shops' delivery lines and usable coupons; the default receiver, if any.
 */
public final class CartInfo {
	public ApiResponse status;
	public String cartId;
	/** Marks the cart's content as shown, so a cart changed meanwhile is refused on submit. */
	public String orderIdentity;
	public String currencySymbol;
	public double goodsTotal;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ActionItem action;
	public ArrayList<CartItem> rows = new ArrayList<CartItem>();
	public ArrayList<ResponseNode> shops;

	public CartInfo(ResponseNode root) {
		status = new ApiResponse(root.getJsonObject("StatusInfo"));
		cartId = root.getString("cartId");
		orderIdentity = root.getString("orderIdentity");
		currencySymbol = root.getString("currencySymbol");
		// Prefixing "0" makes an empty string parse as 0; "12.5" becomes "012.5", still 12.5.
		goodsTotal = Double.parseDouble("0" + root.getString("goodsTotal"));
		hasReceiver = root.getBoolean("hasReceiver");
		ResponseNode node = root.getJsonObject("receiver");
		// Receiver and action stay null when the reply lacks them.
		receiver = node == null ? null : new ReceiverInfo(node);
		node = root.getJsonObject("action");
		action = node == null ? null : new ActionItem(node);
		for (ResponseNode row : root.getList("rows")) {
			rows.add(new CartItem(row));
		}
		// Shops are kept as raw nodes, not parsed here.
		shops = root.getList("shops");
	}
}
