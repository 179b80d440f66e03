package unnamed;

import cn.zhui.client3783507.view.CListView;

/**
 * Starts loading the next page when the list is scrolled to its end.
 */
public final class ListScrollListener
  implements ScrollCallback
{
  private CListView listView;

  public ListScrollListener(CListView paramCListView)
  {
    this.listView = paramCListView;
  }

  @Override
  public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
  {
    // load the next page once the end of the list is reached
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != CListView.getLastFirstVisible(this.listView)))
    {
      CListView.setLastFirstVisible(this.listView, paramInt1);
      // Stops at the last page and while a load is already running.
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
