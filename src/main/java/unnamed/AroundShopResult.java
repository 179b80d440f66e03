package unnamed;

/** The reply of a nearby shop's details; shopDetail is null when the server sent none. */
public final class AroundShopResult {
	public ShopInfo shopDetail;

	public AroundShopResult(ResponseNode root) {
		ResponseNode detail = root.getJsonObject("shopDetail");
		shopDetail = detail == null ? null : new ShopInfo(detail);
	}
}
