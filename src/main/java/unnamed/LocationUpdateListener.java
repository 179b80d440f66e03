/*
 * Feeds location fixes into the activity and the shared ApiConfig location string, and uses
 * location events to start the first content load. While no shop home is loaded, a new fix or a
 * disabled provider starts the load task on a new thread unless a load is already running. The
 * loading flag is set before the thread starts, so a second event does not launch a second load.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cn.zhui.client3783507.main;

public final class LocationUpdateListener
  implements LocationListener
{
  private main activity;

  public LocationUpdateListener(main activity)
  {
    this.activity = activity;
  }

  public final void onLocationChanged(Location location)
  {
    main.setLocation(this.activity, location);
    // Saved as "latitude,longitude", for example "31.2,121.5", read back from the fix just stored.
    ApiConfig.location = main.getLastLocation(this.activity).getLatitude() + "," + main.getLastLocation(this.activity).getLongitude();
    if (main.getShopHome(this.activity) == null)
    {
      ApiClient.logDebug("locationManager.removeUpdates");
      if ("network".equals(location.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      if (!main.isLoading(this.activity))
      {
        ApiClient.logDebug("loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.getLoadTask(this.activity)).start();
      }
    }
  }

  public final void onProviderDisabled(String paramString)
  {
    if ((main.getShopHome(this.activity) == null) && (!main.isLoading(this.activity)))
    {
      main.setLoading(this.activity, true);
      new Thread(main.getLoadTask(this.activity)).start();
    }
  }

  public final void onProviderEnabled(String paramString)
  {
  }

  public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
  {
    // Codes 0, 1 and 2 are LocationProvider's out-of-service, temporarily-unavailable and
    // available states. Each one is only logged.
    switch (paramInt)
    {
    default:
      return;
    case 0:
      ApiClient.logDebug("GPS", "当前GPS状态为服务区外状态");
      return;
    case 1:
      ApiClient.logDebug("GPS", "当前GPS状态为暂停服务状态");
      return;
    case 2:
    }
    ApiClient.logDebug("GPS", "当前GPS状态为可见状态");
  }
}
