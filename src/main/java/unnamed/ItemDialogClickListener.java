/*
 * Click handler for the dialog built from an ApiResponse: the chosen index either launches one of
 * the response's actions or retries the grid load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridView;

public final class ItemDialogClickListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CListGridView gridView;
  private CharSequence[] items;
  private ApiResponse result;

  public ItemDialogClickListener(CListGridView gridView, ApiResponse result, Context context, CharSequence[] items)
  {
    this.gridView = gridView;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Indices below the action count map straight to actions. With 3 actions, which 0 to 2 launch
    // the matching ActionItem.
    if (which < this.result.actions.size())
    {
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
      return;
    }
    // the entry right after the actions retries the load
    if ((which == this.result.actions.size()) && (!this.result.hideRetry))
    {
      // Retry reuses the grid's load task on a new thread and does not show the progress dialog
      // first.
      new Thread(CListGridView.getLoadTask(this.gridView)).start();
      return;
    }
    CharSequence[] choices = this.items;
  }
}
