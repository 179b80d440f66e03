/*
 * Background load of one page of grid data. It marks the grid as loading, fetches the list for the
 * grid's current request, page and filter, and stores the result on the grid. A response whose
 * status reports failure goes to the UI thread through the grid's handler as a LoadResultUpdater,
 * and success goes to onLoadSuccess. Any exception dismisses the progress dialog, clears the
 * loading flag and posts an error dialog.
 */
package unnamed;

import cn.zhui.client3783507.view.CListGridView;

public final class GridDataLoader
  implements Runnable
{
  final CListGridView gridView;

  public GridDataLoader(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
  }

  @Override
  public final void run()
  {
    CListGridView.setLoading(this.gridView, true);
    try
    {
      CListGridView.setListData(this.gridView, ApiClient.fetchList(CListGridView.getActivity(this.gridView), CListGridView.getRequest(this.gridView), "", CListGridView.getPage(this.gridView), 0, CListGridView.getFilter(this.gridView)));
      // The first-load flag is cleared only after the fetch returns, so a first fetch that throws
      // leaves the grid still marked as a first load.
      CListGridView.setFirstLoad(this.gridView, false);
      if (!CListGridView.getListData(this.gridView).status.success)
      {
        ApiResponse localApiResponse = CListGridView.getListData(this.gridView).status;
        String str = CListGridView.getListData(this.gridView).status.message;
        CListGridView.getHandler(this.gridView).post(new LoadResultUpdater(this, localApiResponse, str));
        return;
      }
      CListGridView.onLoadSuccess(this.gridView);
      return;
    }
    catch (Exception e)
    {
      CListGridView.getProgressDialog(this.gridView).dismiss();
      CListGridView.setLoading(this.gridView, false);
      CListGridView.getHandler(this.gridView).post(new CListGridErrorDialog(this, e));
    }
  }
}
