/*
 * Retry button of LoadErrorDialog: it sets the activity's loading flag first, then restarts the
 * content load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3783507.main;

final class RetryLoadClickListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialog owner;

  RetryLoadClickListener(LoadErrorDialog owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    ApiClient.logDebug("loadContent Start 4");
    main.setLoading(this.owner.activity, true);
    new Thread(main.getLoadTask(this.owner.activity)).start();
  }
}
