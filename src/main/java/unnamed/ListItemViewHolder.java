/*
 * Holds the child views of a list row so a recycled row can be refilled without further lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3783507.view.MListView;

public final class ListItemViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView detail;
	TextView extra;
	ImageView badge;
	TextView footer;
	ListItemViewHolder(MListView mListView) {		
	}
}
