package unnamed;

import cn.zhui.client3783507.BaseActivity;
import cn.zhui.client3783507.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread to show a failed status. The map built from the title is never used after
 * this.
 */
final class GridLoadSuccessTask
implements Runnable
{
  private GridLoadTask loader;
  private ApiResponse result;
  private String title;

  GridLoadSuccessTask(GridLoadTask loader, ApiResponse response, String title)
  {
    this.loader = loader;
    this.result = response;
    this.title = title;
  }

  public final void run()
  {
    CListGridImgTxtView gridView = this.loader.view;
    ApiResponse response = this.result;
    BaseActivity activity = CListGridImgTxtView.getActivity(this.loader.view);
    gridView.showStatus(activity, response);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.title);
    list.add(map);
  }
}
