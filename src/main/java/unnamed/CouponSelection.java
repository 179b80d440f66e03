package unnamed;

/** The coupon chosen for one shop's order; -1 is none. */
public final class CouponSelection {
	public long shopId;
	/**
	 * Starts at -1, so an untouched selection means no coupon.
	 */
	public int couponId = -1;
	public boolean selected;
}
