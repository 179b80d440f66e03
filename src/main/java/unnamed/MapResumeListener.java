/*
 * Resume hook that forwards to the onResume of the shared map view, which it reaches statically.
 */
package unnamed;

import cn.zhui.client3783507.view.CListMapView;

public final class MapResumeListener
  implements Loadable
{
  public MapResumeListener(CListMapView paramCListMapView)
  {
  }

  @Override
  public final void load()
  {
    CListMapView.getMapView().onResume();
  }
}
