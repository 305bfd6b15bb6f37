/*
 * Tears down the map on destroy. The location client is stopped when one exists, then the shared
 * map view returned by the static getMapView is destroyed.
 */
package unnamed;

import cn.zhui.client2441821.view.CListMapView;

/**
 * Map Destroy
 * 
 */
public final class MapDestroyCallbackImpl implements DestroyCallback {
    private CListMapView mapView;

    public MapDestroyCallbackImpl(CListMapView map) {
        mapView = map;
    }

    @Override
    public final void onDestroy() {
        if (CListMapView.getLocationClient(mapView) != null) {
            CListMapView.getLocationClient(mapView).stop();
        }
        CListMapView.getMapView().destroy();
    }
}
