package unnamed;

import java.util.List;
import java.util.Map;

import android.content.Context;
import android.widget.SimpleAdapter;

/** Rows of text from maps: the values under from go into the views with the ids in to. */
public final class SimpleTextAdapter extends SimpleAdapter {
	public SimpleTextAdapter(Context context, List<? extends Map<String, ?>> data, int layout,
			String[] from, int[] to) {
		// Adds nothing to SimpleAdapter; each key in from fills the view at the same position in
		// to.
		super(context, data, layout, from, to);
	}
}
