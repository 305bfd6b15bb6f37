// Stand-in for the Baidu map SDK's itemized overlay (the SDK can't be had here): draws its marker at
// each item and passes a tap on a marker to onTap(index).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable marker;
    private final ArrayList<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
    }

    public void addItem(List<Item> list) {
        items.addAll(list);
    }

    public int size() {
        return items.size();
    }

    protected boolean onTap(int index) {
        return false;
    }

    public boolean onTap(GeoPoint point, MapView mapView) {
        Point tap = mapView.toPixels(point);
        for (int i = items.size() - 1; i >= 0; i--) {
            Point at = mapView.toPixels(items.get(i).getPoint());
            int w = marker.getIntrinsicWidth(), h = marker.getIntrinsicHeight();
            if (tap.x >= at.x - w / 2 && tap.x <= at.x + w / 2 && tap.y >= at.y - h && tap.y <= at.y) {
                return onTap(i);
            }
        }
        return false;
    }

    @Override
    protected void draw(Canvas canvas, MapView mapView) {
        for (Item item : items) {
            Point at = mapView.toPixels(item.getPoint());
            int w = marker.getIntrinsicWidth(), h = marker.getIntrinsicHeight();
            marker.setBounds(at.x - w / 2, at.y - h, at.x + w / 2, at.y);
            marker.draw(canvas);
        }
    }
}
