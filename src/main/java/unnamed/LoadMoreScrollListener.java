/*
 * Triggers loading of the next page when the grid is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3783507.view.CListGridView;

public final class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridView view;

  public LoadMoreScrollListener(CListGridView gridView)
  {
    this.view = gridView;
  }

  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Fires when the list is longer than the screen, the last item is visible and firstVisibleItem
    // differs from the last trigger; first 12, visible 8, total 20 fires once, repeated callbacks
    // at 12 do not.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridView.getLastFirstVisible(this.view)))
    {
      CListGridView.setLastFirstVisible(this.view, firstVisibleItem);
      // Only when more pages remain and no load is running; clearList false makes GridRefreshTask
      // append to the lists.
      if ((CListGridView.getPage(this.view) < CListGridView.getPageCount(this.view)) && (!CListGridView.isLoading(this.view)))
      {
        CListGridView.setClearList(this.view, false);
        CListGridView.nextPage(this.view);
        CListGridView.getProgressDialog(this.view).show();
        new Thread(CListGridView.getLoadTask(this.view)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
