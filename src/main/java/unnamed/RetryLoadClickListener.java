package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.main;

final class RetryLoadClickListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialog owner;

  RetryLoadClickListener(LoadErrorDialog paramLoadErrorDialog)
  {
    this.owner = paramLoadErrorDialog;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ApiClient.logDebug("loadContent Start 4");
    main.setLoading(this.owner.activity, true);
    new Thread(main.getLoadTask(this.owner.activity)).start();
  }
}
