/*
 * Click on a tab name stores that ActionItem as the grid view's current tab and then calls
 * loadCurrentTab on the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3783507.view.CListGridImgTxtView;

final class TabClickListener
  implements View.OnClickListener
{
  private TabAdapter adapter;
  private ActionItem tab;

  TabClickListener(TabAdapter adapter, ActionItem tab)
  {
    this.adapter = adapter;
    this.tab = tab;
  }

  public final void onClick(View clickedView)
  {
    CListGridImgTxtView.setCurrentTab(this.adapter.view, this.tab);
    CListGridImgTxtView.loadCurrentTab(this.adapter.view);
  }
}
