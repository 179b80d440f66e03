/*
 * Scroll callback that loads the next page of a CListView when the end of the list comes into
 * view.
 */
package unnamed;

import cn.zhui.client3783507.view.CListView;

public final class ListScrollListener
  implements ScrollCallback
{
  private CListView listView;

  public ListScrollListener(CListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onScroll(int first, int visibleItemCount, int totalItemCount)
  {
    // load the next page once the end of the list is reached
    if ((visibleItemCount < totalItemCount) && (first + visibleItemCount == totalItemCount) && (first != CListView.getLastFirstVisible(this.listView)))
    {
      // Recording the first visible index stops repeated callbacks at the same end position from
      // loading the same page twice. With first 10, visible 5 and total 15 the load triggers once.
      // The check visible < total skips lists that fit on screen.
      CListView.setLastFirstVisible(this.listView, first);
      // A page is requested only while pages remain and no load is running. The page is advanced
      // before the thread starts, so the task reads the new page.
      if ((CListView.getPage(this.listView) < CListView.getPageCount(this.listView)) && (!CListView.isLoading(this.listView)))
      {
        CListView.setRefresh(this.listView, false);
        CListView.increasePage(this.listView);
        CListView.getFooterView(this.listView).setVisibility(0);
        new Thread(CListView.getLoadTask(this.listView)).start();
      }
    }
  }
}
