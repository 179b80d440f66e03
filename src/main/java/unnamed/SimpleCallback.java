/*
 * A no-argument, no-result hook; implementers do their work in onCallback.
 */
package unnamed;

public interface SimpleCallback {
	void onCallback();
}
