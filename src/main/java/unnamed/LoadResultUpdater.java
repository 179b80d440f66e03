/*
 * Runs on the UI thread after a grid load whose status reports failure. It shows the grid's action
 * dialog for that response in the grid's activity.
 */
package unnamed;

import cn.zhui.client3783507.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadResultUpdater
  implements Runnable
{
  private GridDataLoader loader;
  private ApiResponse result;
  private String text;

  LoadResultUpdater(GridDataLoader loader, ApiResponse result, String text)
  {
    this.loader = loader;
    this.result = result;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.loader.gridView.showActionDialog(CListGridView.getActivity(this.loader.gridView), this.result);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.text);
    list.add(map);
  }
}
