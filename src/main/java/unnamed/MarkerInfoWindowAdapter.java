/*
 * Google Maps info-window adapter that shows a marker's title in one view inflated once in the
 * constructor and refilled for each marker.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3783507.R;
import cn.zhui.client3783507.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  private final View infoView;

  public MarkerInfoWindowAdapter(CListGMapView mapView)
  {
    this.infoView = mapView.getLayoutInflater().inflate(R.layout.component_shop_marker_content, null);
  }

  /**
   * Only consulted when getInfoWindow returns null, which this adapter's getInfoWindow does not
   * do.
   */
  public final View getInfoContents(Marker marker)
  {
    return null;
  }

  public final View getInfoWindow(Marker marker)
  {
    // The same view instance serves every marker, so its text is overwritten each time a window is
    // shown.
    View infoView = this.infoView;
    String str = marker.getTitle();
    TextView nameTextView = (TextView)infoView.findViewById(R.id.name);
    if (str != null)
    {
        SpannableString nameText = new SpannableString(str);
        // Colour -1 is opaque white as an ARGB int; a null title clears the text instead.
        nameText.setSpan(new ForegroundColorSpan(-1), 0, nameText.length(), 0);
        nameTextView.setText(nameText);
    }
    else
    {
        nameTextView.setText("");
    }
    return this.infoView;
  }
}
