/*
 * One-method callback interface: implementers supply onDestroy, which takes no arguments and
 * returns nothing.
 */
package unnamed;

public interface MapDestroyCallback {
	void onDestroy();
}
