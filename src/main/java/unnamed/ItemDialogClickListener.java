package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridView;

/**
 * Handles taps in the action dialog; the entries are the result's actions, then an optional retry,
 * then possibly more items.
 */
public final class ItemDialogClickListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CListGridView gridView;
  private CharSequence[] items;
  private ApiResponse result;

  public ItemDialogClickListener(CListGridView paramCListGridView, ApiResponse paramApiResponse, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.gridView = paramCListGridView;
    this.result = paramApiResponse;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Indices below the action count map one to one onto the result's actions.
    if (paramInt < this.result.actions.size())
    {
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(paramInt), null);
      return;
    }
    // the entry right after the actions retries the load
    if ((paramInt == this.result.actions.size()) && (!this.result.hideRetry))
    {
      // Unlike the error retry, this starts the load without showing the progress dialog.
      new Thread(CListGridView.getLoadTask(this.gridView)).start();
      return;
    }
    CharSequence[] arrayOfCharSequence = this.items;
  }
}
