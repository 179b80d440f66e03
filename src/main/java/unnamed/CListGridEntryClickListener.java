/*
 * Handles a tap on a category entry in the grid. It restarts the grid's load from page one for
 * that entry's category and asks for the current items to be cleared. It shows the progress dialog
 * and then runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGridView;

final class CListGridEntryClickListener
  implements View.OnClickListener
{
  private CListGridEntryAdapter adapter;
  private ImageEntry item;

  CListGridEntryClickListener(CListGridEntryAdapter adapter, ImageEntry entry)
  {
    this.adapter = adapter;
    this.item = entry;
  }

  @Override
  public final void onClick(View view)
  {
    CListGridView.setPage(this.adapter.gridView, 1);
    CListGridView.getRequest(this.adapter.gridView).categoryId = this.item.id;
    CListGridView.setClearList(this.adapter.gridView, true);
    CListGridView.getProgressDialog(this.adapter.gridView).show();
    new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
  }
}
