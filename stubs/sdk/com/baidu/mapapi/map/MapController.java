// Stand-in for the Baidu map SDK's map controller (the SDK can't be had here).
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int zoom) {
        mapView.zoom = zoom;
        mapView.invalidate();
    }

    public void setCenter(GeoPoint center) {
        mapView.center = center;
        mapView.requestLayout();
        mapView.invalidate();
    }

    public void enableClick(boolean enable) {
        mapView.clickable = enable;
    }

    /** Moves to point at once, then sends message. */
    public void animateTo(GeoPoint point, Message message) {
        setCenter(point);
        if (message != null) {
            message.sendToTarget();
        }
    }
}
