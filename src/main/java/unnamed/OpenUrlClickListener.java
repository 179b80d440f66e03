/*
 * Positive button of the notice dialog: it writes the notice id and date into the activity's
 * preferences, then opens the URL with a VIEW intent unless the URL is empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3783507.main;

final class OpenUrlClickListener
  implements DialogInterface.OnClickListener
{
  private UpdateDialogRunnable owner;

  OpenUrlClickListener(UpdateDialogRunnable dialogRunnable)
  {
    this.owner = dialogRunnable;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    main.getPrefs(this.owner.activity).putString("NotifyLastID", this.owner.notifyId);
    main.getPrefs(this.owner.activity).putString("NotifyLastCheckDate", this.owner.notifyDate);
    if (!this.owner.url.equals(""))
    {
      this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.owner.url)));
    }
  }
}
