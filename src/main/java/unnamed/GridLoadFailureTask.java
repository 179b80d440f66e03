package unnamed;

import cn.zhui.client3783507.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread to show a failed status. The map built from the message is never used after
 * this.
 */
final class GridLoadFailureTask
implements Runnable
{
  private GridLoadTask loader;
  private ApiResponse result;
  private String message;

  GridLoadFailureTask(GridLoadTask loader, ApiResponse response, String message)
  {
    this.loader = loader;
    this.result = response;
    this.message = message;
  }

  public final void run()
  {
    // showStatus changes views, so this has to be posted to the UI thread instead of being run
    // from the loader's worker.
    this.loader.view.showStatus(CListGridImgTxtView.getActivity(this.loader.view), this.result);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.message);
    list.add(map);
  }
}
