/*
 * Handles taps on gallery items by looking up the tapped GridItem in the gallery view's item list
 * and launching one of its actions through ActionLauncher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3783507.view.CListGalleryView;

public final class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView view;

  public GalleryItemClickListener(CListGalleryView view)
  {
    this.view = view;
  }

  public final void onItemClick(AdapterView parent, View itemView, int position, long id)
  {
    // A position at or past the list end is ignored instead of throwing from get; items without
    // actions do nothing.
    if ((CListGalleryView.getItems(this.view).size() > 0) && (CListGalleryView.getItems(this.view).size() > position))
    {
      GridItem gridItem = (GridItem)CListGalleryView.getItems(this.view).get(position);
      if ((gridItem.actions != null) && (gridItem.actions.size() > 0))
      {
        // Prefer the action flagged as default, otherwise the first one
        ActionItem action = (ActionItem)gridItem.actions.get(0);
        // Example: actions [A, B(default), C] launch B, and with no default flag set A is
        // launched.
        for (int i = 0; i < gridItem.actions.size(); i++)
        {
          if (((ActionItem)gridItem.actions.get(i)).isDefault)
          {
            action = (ActionItem)gridItem.actions.get(i);
            break;
          }
        }
        if (action != null)
          ActionLauncher.launch(CListGalleryView.getActivity(this.view), action, null);
        return;
      }
    }
  }
}
