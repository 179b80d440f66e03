package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object of a parsed server reply. The root is what HttpClient.request returns; result
 * classes read their fields from it.
 */
public final class ResponseNode {
	private final JSONObject json;

	public ResponseNode(JSONObject json) {
		this.json = json;
	}

	public static ResponseNode parse(String text) throws JSONException {
		return new ResponseNode(new JSONObject(text));
	}

	/** The named child object, or null when the reply has none. */
	public ResponseNode getJsonObject(String key) {
		JSONObject child = json.optJSONObject(key);
		return child == null ? null : new ResponseNode(child);
	}

	public String getString(String key) {
		return json.isNull(key) ? "" : json.optString(key, "");
	}

	public int getInt(String key) {
		return json.optInt(key, 0);
	}

	public long getLong(String key) {
		return json.optLong(key, 0L);
	}

	public boolean getBoolean(String key) {
		return json.optBoolean(key, false);
	}

	/** The objects of the named array; empty when there is none. */
	public ArrayList<ResponseNode> getList(String key) {
		ArrayList<ResponseNode> list = new ArrayList<ResponseNode>();
		JSONArray array = json.optJSONArray(key);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					list.add(new ResponseNode(item));
				}
			}
		}
		return list;
	}

	/** The strings of the named array; empty when there is none. */
	public ArrayList<String> getStrings(String key) {
		ArrayList<String> list = new ArrayList<String>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i, ""));
		}
		return list;
	}
}
