/*
 * Click handler for a text row in the grid's list. It makes that row's ActionItem the grid's
 * current action and then has the grid refresh its list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGridView;

final class TextItemClickListener
  implements View.OnClickListener
{
  private TextListAdapter adapter;
  private ActionItem item;

  TextItemClickListener(TextListAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListGridView.setCurrentAction(this.adapter.gridView, this.item);
    CListGridView.refreshList(this.adapter.gridView);
  }
}
