// Stand-in for the Baidu map SDK's my-location overlay (the SDK can't be had here): a dot at the fix.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
    private LocationData data;
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    public boolean isCompassEnable() {
        return compass;
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public LocationData getMyLocation() {
        return data;
    }

    @Override
    protected void draw(Canvas canvas, MapView mapView) {
        // A 10-pixel dot only: accuracy and direction go unused, unlike the Baidu overlay's
        // accuracy circle.
        if (data != null) {
            Point at = mapView.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xff2080ff);
            canvas.drawCircle(at.x, at.y, 10, paint);
        }
    }
}
