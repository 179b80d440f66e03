/*
 * Background Runnable that fetches one page of the grid view's list. It marks the view as loading,
 * calls ApiClient.fetchList with the view's request, page and fetch options, and stores the result
 * on the view. A failed status is reported by posting GridLoadFailureTask to the view's handler,
 * success hands off to showResult, and a thrown exception dismisses the progress dialog, clears
 * the loading flag and posts GridErrorDialogTask.
 */
package unnamed;

import cn.zhui.client3783507.view.CListGridImgTxtView;

public final class GridLoadTask
implements Runnable
{
  /**
   * Read by GridErrorDialogTask and its button listeners to reach the grid view.
   */
  final CListGridImgTxtView view;

  public GridLoadTask(CListGridImgTxtView gridView)
  {
    this.view = gridView;
  }

  public final void run()
  {
    CListGridImgTxtView.setLoading(this.view, true);
    try
    {
      CListGridImgTxtView.setResult(this.view, ApiClient.fetchList(CListGridImgTxtView.getActivity(this.view), CListGridImgTxtView.getRequest(this.view), "", CListGridImgTxtView.getPage(this.view), 0, CListGridImgTxtView.getFetchOptions(this.view)));
      CListGridImgTxtView.setFirstLoad(this.view, false);
      if (!CListGridImgTxtView.getResult(this.view).status.success)
      {
        ApiResponse response = CListGridImgTxtView.getResult(this.view).status;
        String message = CListGridImgTxtView.getResult(this.view).status.message;
        CListGridImgTxtView.getHandler(this.view).post(new GridLoadFailureTask(this, response, message));
      }
      else
      {
        CListGridImgTxtView.showResult(this.view);
      }
    }
    catch (Exception exception)
    {
      CListGridImgTxtView.getProgressDialog(this.view).dismiss();
      CListGridImgTxtView.setLoading(this.view, false);
      CListGridImgTxtView.getHandler(this.view).post(new GridErrorDialogTask(this, exception));
    }
  }
}
