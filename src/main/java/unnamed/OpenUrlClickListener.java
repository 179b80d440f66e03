package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3783507.main;

final class OpenUrlClickListener
  implements DialogInterface.OnClickListener
{
  private UpdateDialogRunnable owner;

  OpenUrlClickListener(UpdateDialogRunnable paramUpdateDialogRunnable)
  {
    this.owner = paramUpdateDialogRunnable;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    main.getPrefs(this.owner.activity).putString("NotifyLastID", this.owner.notifyId);
    main.getPrefs(this.owner.activity).putString("NotifyLastCheckDate", this.owner.notifyDate);
    if (!this.owner.url.equals(""))
    {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.owner.url));
      this.owner.activity.startActivity(localIntent);
    }
  }
}
