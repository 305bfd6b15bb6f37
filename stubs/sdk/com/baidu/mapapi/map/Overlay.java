// Stand-in for the Baidu map SDK's overlay (the SDK can't be had here): drawn by the MapView.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public class Overlay {
    protected void draw(Canvas canvas, MapView mapView) {
    }

    public boolean onTap(com.baidu.platform.comapi.basestruct.GeoPoint point, MapView mapView) {
        return false;
    }
}
