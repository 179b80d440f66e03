package cn.zhui.client3783507.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ScrollCallback;

/** A list filled page by page; the load task sets isLastPage when no page follows. */
public class PagedListView extends ListView {
	public boolean isLastPage;

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PagedListView(Context context) {
		super(context);
	}

	/** Tells callback where the list has scrolled to. */
	public void setScrollCallback(final ScrollCallback callback) {
		// Replaces any scroll listener set earlier; scroll state changes are ignored.
		setOnScrollListener(new OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Adapter positions: the end is showing once first + visible reaches total, e.g.
				// 10 + 5 of 15.
				callback.onScroll(first, visible, total);
			}
		});
	}
}
