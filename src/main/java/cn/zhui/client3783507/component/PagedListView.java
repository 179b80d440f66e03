package cn.zhui.client3783507.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list filled page by page; the load task sets isLastPage when no page follows. */
public class PagedListView extends ListView {
	public boolean isLastPage;

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
