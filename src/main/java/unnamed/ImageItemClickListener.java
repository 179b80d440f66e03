/*
 * Click on an image entry reloads the grid for that entry's category by resetting to page 1,
 * setting the request's categoryId to the entry id, asking for cleared lists, showing progress and
 * running the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGridImgTxtView;

final class ImageItemClickListener
implements View.OnClickListener
{
  private ImageItemAdapter adapter;
  private ImageEntry item;

  ImageItemClickListener(ImageItemAdapter imageItemAdapter, ImageEntry item)
  {
    this.adapter = imageItemAdapter;
    this.item = item;
  }

  public final void onClick(View clickedView)
  {
    CListGridImgTxtView.setPage(this.adapter.view, 1);
    CListGridImgTxtView.getRequest(this.adapter.view).categoryId = this.item.id;
    // Makes GridRefreshTask empty both lists instead of appending to them.
    CListGridImgTxtView.setClearList(this.adapter.view, true);
    CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
    new Thread(CListGridImgTxtView.getLoadTask(this.adapter.view)).start();
  }
}
