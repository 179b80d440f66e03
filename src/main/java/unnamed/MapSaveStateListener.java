/*
 * Save-state hook that lets the shared map view write its own state into the bundle the activity
 * is saving.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3783507.view.CListMapView;

public final class MapSaveStateListener
  implements MapSaveCallback
{
  public MapSaveStateListener(CListMapView paramCListMapView)
  {
  }

  @Override
  public final void onSaveState(Bundle paramBundle)
  {
    CListMapView.getMapView().onSaveInstanceState(paramBundle);
  }
}
