/*
 * Wraps SharedPreferences so that each put opens its own editor and commits that one value.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes single preference values, each stored at once. */
public final class PrefsWriter {
	private SharedPreferences prefs;

	public PrefsWriter(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void putString(String key, String value) {
		// commit writes synchronously and returns whether it succeeded; that result is not passed
		// on.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
