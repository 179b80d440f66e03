/*
 * One-method callback interface: implementers write their state into the Bundle passed to
 * onSaveState.
 */
package unnamed;

import android.os.Bundle;

public interface MapSaveCallback {
	void onSaveState(Bundle state);
}
