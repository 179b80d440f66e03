/*
 * Marker layer for the places on the map. The constructor turns each GridItem that has coordinates
 * into an OverlayItem, appends it to the map view's shared overlay item list and keeps the item in
 * a parallel list, so one tap index finds both. A first tap on a marker moves the popup to it,
 * shows the item's name and records it as selected. A second tap on the same marker clears the
 * selection and runs the item's default action, or its first one. A tap anywhere on the map hides
 * the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import cn.zhui.client3783507.MapCardActivity;
import cn.zhui.client3783507.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay
{
  private TextView label;
  private CListMapView mapView;
  private ArrayList items;
  /**
   * Indexed like the input list, so the entries for items without coordinates stay null.
   */
  private GeoPoint[] points;

  public MapItemOverlay(CListMapView paramCListMapView, Drawable paramDrawable, ArrayList paramArrayList, MapView paramMapView)
  {
    super(paramDrawable, paramMapView);
    this.mapView = paramCListMapView;
    // The places with a marker, in marker order, so a marker's index finds its place.
    this.items = new ArrayList();
    this.points = new GeoPoint[paramArrayList.size()];
    for (int i = 0; ; i++)
    {
      if (i >= this.points.length)
        return;
      // items without coordinates get no marker
      if ((((GridItem)paramArrayList.get(i)).detail.mapItem.latitude.equals("")) || (((GridItem)paramArrayList.get(i)).detail.mapItem.longitude.equals("")))
        continue;
      // Degrees are scaled by one million and truncated to int, the integer form GeoPoint takes,
      // so a latitude of 31.2345678 becomes 31234567. A non-empty value that is not a number makes
      // parseDouble throw out of the constructor.
      this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((GridItem)paramArrayList.get(i)).detail.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((GridItem)paramArrayList.get(i)).detail.mapItem.longitude)));
      OverlayItem localOverlayItem = new OverlayItem(this.points[i], "", "");
      // Tap indices line up with this.items only when the shared overlay list is empty before
      // construction.
      CListMapView.getOverlayItems(paramCListMapView).add(localOverlayItem);
      this.items.add(paramArrayList.get(i));
    }
  }

  @Override
  protected final boolean onTap(int paramInt)
  {
    // a second tap on the selected marker opens its action, the first one shows the popup
    if (CListMapView.getSelectedIndex(this.mapView) == paramInt)
    {
      GridItem localGridItem = (GridItem)this.items.get(CListMapView.getSelectedIndex(this.mapView));
      // An item with no actions does nothing on the second tap and stays selected.
      if ((localGridItem.actions != null) && (localGridItem.actions.size() > 0))
      {
        // Starts with the first action and switches to the first one marked default, if there is
        // one. With actions a, b (default) and c, b is chosen.
        ActionItem localActionItem = (ActionItem)localGridItem.actions.get(0);
        for (int j = 0; j < localGridItem.actions.size(); j++)
        {
          if (((ActionItem)localGridItem.actions.get(j)).isDefault)
          {
            localActionItem = (ActionItem)localGridItem.actions.get(j);
            break;
          }
        }
        if (localActionItem != null)
        {
          // Clearing the selection means the next tap on this marker shows the popup again instead
          // of rerunning the action.
          CListMapView.setSelectedIndex(this.mapView, -1);
          // This action type opens MapCardActivity with the item's map data instead of going
          // through ActionLauncher.
          if (localActionItem.actionType == 16)
          {
            Intent localIntent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
            localIntent.putExtra("isExtends", true);
            localIntent.addFlags(268435456);
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("mapitem", localGridItem.detail.mapItem);
            localIntent.putExtras(localBundle);
            CListMapView.getActivity(this.mapView).startActivity(localIntent);
            return true;
          }
          ActionLauncher.launch(CListMapView.getActivity(this.mapView), localActionItem, null);
        }
        return true;
      }
    }
    else
    {
      GeoPoint localGeoPoint = ((OverlayItem)CListMapView.getOverlayItems(this.mapView).get(paramInt)).getPoint();
      // The popup is re-anchored at the marker's point with wrap-content size before it is shown.
      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, localGeoPoint, 1));
      CListMapView.getPopupView().setVisibility(0);
      this.label = ((TextView)CListMapView.getPopupView().findViewById(2131362008));
      this.label.setText(((GridItem)this.items.get(paramInt)).detail.mapItem.name);
      CListMapView.setSelectedIndex(this.mapView, paramInt);
    }
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint paramGeoPoint, MapView paramMapView)
  {
    // Every tap on the map hides the popup first, then the base class handles the tap. The
    // selected index is not reset here.
    CListMapView.getPopupView().setVisibility(8);
    return super.onTap(paramGeoPoint, paramMapView);
  }
}
