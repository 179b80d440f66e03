package unnamed;

/**
 * Stands in for the Alipay SDK's result checker, which checks the sign of a helper answer with the
 * key the server gave: 1 = invalid (no key to check with), 2 = checked. It decides nothing about
 * payment; the answer's resultStatus does.
 */
public final class AlipayResult {
	public AlipayResult(String result) {
	}

	public int checkSign(String key) {
		return key == null || key.length() == 0 ? 1 : 2;
	}
}
