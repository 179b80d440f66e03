package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGridView;

/**
 * Switches the grid to the tapped entry's category and reloads from page 1.
 */
final class GridItemClickListener2
  implements View.OnClickListener
{
  private GridItemAdapter2 adapter;
  private ImageEntry item;

  GridItemClickListener2(GridItemAdapter2 paramGridItemAdapter2, ImageEntry paramImageEntry)
  {
    this.adapter = paramGridItemAdapter2;
    this.item = paramImageEntry;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Page 1 together with the clear flag makes the refresher drop old items and build a new
    // adapter.
    CListGridView.setPage(this.adapter.gridView, 1);
    CListGridView.getRequest(this.adapter.gridView).categoryId = this.item.id;
    CListGridView.setClearList(this.adapter.gridView, true);
    CListGridView.getProgressDialog(this.adapter.gridView).show();
    new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
  }
}
