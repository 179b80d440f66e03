package unnamed;

import cn.zhui.client3783507.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the action dialog for an unsuccessful load result on the UI thread.
 */
final class LoadResultUpdater
  implements Runnable
{
  private GridDataLoader loader;
  private ApiResponse result;
  private String text;

  LoadResultUpdater(GridDataLoader paramGridDataLoader, ApiResponse paramApiResponse, String paramString)
  {
    this.loader = paramGridDataLoader;
    this.result = paramApiResponse;
    this.text = paramString;
  }

  @Override
  public final void run()
  {
    this.loader.gridView.showActionDialog(CListGridView.getActivity(this.loader.gridView), this.result);
    // The list built here is never used after this method.
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
  }
}
