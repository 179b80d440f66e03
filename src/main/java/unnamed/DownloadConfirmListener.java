/*
 * Intercepts WebView download requests and asks for confirmation first. The positive button gets a
 * DownloadClickListener carrying the download URL, and the negative button a
 * DownloadCancelClickListener, so nothing starts until a button is chosen.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3783507.main;

public final class DownloadConfirmListener
  implements DownloadListener
{
  final main activity;

  public DownloadConfirmListener(main activity)
  {
    this.activity = activity;
  }

  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadClickListener(this, url)).setNegativeButton(2131165222, new DownloadCancelClickListener(this)).show();
  }
}
