package unnamed;

import android.content.Intent;

/** Gets the results that come back to the view's host activity. */
public interface ActivityResultListener {
	/**
	 * The arguments are those the host activity's onActivityResult received.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
