/*
 * Sets up the result map. It centers the map on the first result item, adds a marker overlay for
 * all result items, and attaches a popup view that stays hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable
    implements Runnable
{
	private CListMapView mapView;

    public MapInitRunnable(CListMapView mv)
    {
        mapView = mv;
    }

    public final void run()
    {
        // Coordinate strings in degrees are scaled to integer microdegrees, so latitude 31.2304
        // gives 31230400. The first item must exist and both strings must parse, or this throws.
        GeoPoint geopoint = new GeoPoint((int)(Double.parseDouble(CListMapView.getResult(mapView).items.get(0).detail.mapItem.latitude) * 1000000D), (int)(Double.parseDouble(CListMapView.getResult(mapView).items.get(0).detail.mapItem.longitude) * 1000000D));
        CListMapView.getMapController(mapView).setZoom(14);
        CListMapView.getMapController(mapView).setCenter(geopoint);
        CListMapView.getMapController(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
        // The bounds are set to the drawable's own size before the drawable is handed to the
        // overlay.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CListMapView.setOverlay(mapView, new MapOverlay(mapView, drawable, CListMapView.getResult(mapView).items, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
        // The overlay is added to the map first and its items are filled after; refresh then
        // redraws the map with both.
        CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlays(mapView));
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
        // The popup is added as a wrap-content child, then hidden until a marker
        // asks for it.
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapView.getPopupView().setVisibility(View.GONE);
    }
}
