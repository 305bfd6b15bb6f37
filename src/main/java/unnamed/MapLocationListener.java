/*
 * Receives location fixes from the Baidu location client and copies them into the map's location
 * data. It then refreshes the location overlay and pans the map to the new position.
 */
package unnamed;

import cn.zhui.client2441821.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 *  定位结果监听
 * 
 */
public final class MapLocationListener implements BDLocationListener {
    private CListMapView mapView;
    public MapLocationListener(CListMapView map ) {
        mapView = map;
    }
    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A null fix is ignored, so the last known position stays on screen.
        if (location == null)
            return;
        CListMapView.getLocationData(mapView).latitude = location.getLatitude();
        CListMapView.getLocationData(mapView).longitude = location.getLongitude();
        CListMapView.getLocationData(mapView).accuracy = location.getRadius();
        CListMapView.getLocationData(mapView).direction= location.getDerect();
        CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
        CListMapView.getMapView().refresh();
        
        // GeoPoint takes integer microdegrees, so each coordinate is multiplied by 1e6 and
        // truncated; a latitude of 39.9087 becomes 39908700. A message with what set to 1, taken
        // from the map's handler, goes to animateTo along with the point.
        CListMapView.getMapController(mapView).animateTo(
                new GeoPoint((int) (CListMapView.getLocationData(mapView).latitude * 1e6), (int) (CListMapView
                        .getLocationData(mapView).longitude * 1e6)), CListMapView.getHandler(mapView).obtainMessage(1));
    }

    @Override
    public final void onReceivePoi(BDLocation poiLocation) {
        
    }
}
