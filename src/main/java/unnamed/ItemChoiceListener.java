/*
 * Handles a choice in a dialog whose first entries are an ApiResponse's actions. An index below
 * the action count launches that action, an index equal to the count starts the load task again
 * when retry is not hidden, and any other index only dismisses the progress dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3783507.view.CListGridImgTxtView;

public final class ItemChoiceListener
  implements DialogInterface.OnClickListener
{
  private CListGridImgTxtView view;
  private ApiResponse response;
  private Context context;
  private CharSequence[] choices;

  public ItemChoiceListener(CListGridImgTxtView view, ApiResponse response, Context context, CharSequence[] choices)
  {
    this.view = view;
    this.response = response;
    this.context = context;
    this.choices = choices;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridImgTxtView.getProgressDialog(this.view).dismiss();
    // Example: with 2 actions, choices 0 and 1 launch them and choice 2 retries unless hideRetry
    // is true.
    if (which < this.response.actions.size())
    {
      ActionItem action = (ActionItem)this.response.actions.get(which);
      ActionLauncher.launch(this.context, action, null);
      return;
    }
    if ((which == this.response.actions.size()) && (!this.response.hideRetry))
    {
      new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
      return;
    }
    CharSequence[] choiceArray = this.choices;
  }
}
