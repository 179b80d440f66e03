/*
 * Highlights the selected grid item by restoring the previously selected view to the saved colour
 * and painting the new one white.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.CListGridView;

public final class ItemHighlightListener
  implements AdapterView.OnItemSelectedListener
{
  private CListGridView view;
  /**
   * Starts at 0 and is refreshed on each selection, so it holds the grid view's GRAY_LI once
   * anything has been selected.
   */
  private int defaultColor;
  private View selectedView;

  public ItemHighlightListener(CListGridView view)
  {
    this.view = view;
    this.defaultColor = 0;
    this.selectedView = null;
  }

  public final void onItemSelected(AdapterView parent, View itemView, int position, long id)
  {
    // A failure looking up colours is swallowed, leaving the highlight state part-way updated.
    try
    {
      if (this.selectedView != null)
        this.selectedView.setBackgroundColor(this.defaultColor);
      // The colour restored later is GRAY_LI from the grid view, not whatever background the item
      // had before.
      int normalColor = this.view.getResources().getColor(R.color.GRAY_LI);
      this.defaultColor = normalColor;
      this.selectedView = itemView;
      int selectedColor = itemView.getResources().getColor(R.color.WHITE);
      itemView.setBackgroundColor(selectedColor);
      return;
    }
    catch (Exception exception)
    {
    }
  }

  public final void onNothingSelected(AdapterView parent)
  {
    // The last view is un-highlighted but stays remembered, so the next selection resets it again.
    if (this.selectedView != null)
      this.selectedView.setBackgroundColor(this.defaultColor);
  }
}
