// Stand-in for the Baidu map SDK's map view (the SDK can't be had here): a plain canvas that draws
// its overlays (markers, my location) around its centre, places child views at their points and
// passes a tap to its overlays. Zoom z shows 360 / (256 * 2^z) degrees per pixel.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ZoomControls;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean clickable = true;
    private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private ZoomControls zoomControls;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xffe8eedf);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void refresh() {
        invalidate();
    }

    public void setBuiltInZoomControls(boolean on) {
        if (on && zoomControls == null) {
            zoomControls = new ZoomControls(getContext());
            zoomControls.setOnZoomInClickListener(new OnClickListener() {
                public void onClick(View v) {
                    controller.setZoom(zoom + 1);
                }
            });
            zoomControls.setOnZoomOutClickListener(new OnClickListener() {
                public void onClick(View v) {
                    controller.setZoom(zoom - 1);
                }
            });
            addView(zoomControls, new LayoutParams(-2, -2, null, 0));
        }
    }

    /**
     * Latitude here uses the same degrees per pixel as longitude. The Baidu map instead uses a
     * Mercator projection.
     */
    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    /** The screen point of a map point. */
    public Point toPixels(GeoPoint point) {
        double d = degreesPerPixel() * 1e6;
        return new Point((int) Math.round(getWidth() / 2 + (point.getLongitudeE6() - center.getLongitudeE6()) / d),
                (int) Math.round(getHeight() / 2 - (point.getLatitudeE6() - center.getLatitudeE6()) / d));
    }

    /** The map point at a screen point. */
    public GeoPoint fromPixels(int x, int y) {
        double d = degreesPerPixel() * 1e6;
        return new GeoPoint((int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2) * d),
                (int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2) * d));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A plain grid of lines every 64 pixels takes the place of map tiles, which the Baidu
        // MapView draws itself.
        Paint grid = new Paint();
        grid.setColor(0xffd0d8c8);
        for (int x = 0; x < getWidth(); x += 64) {
            canvas.drawLine(x, 0, x, getHeight(), grid);
        }
        for (int y = 0; y < getHeight(); y += 64) {
            canvas.drawLine(0, y, getWidth(), y, grid);
        }
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            overlay.draw(canvas, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger counts, and only as a tap. Dragging and pinching neither pan nor
        // zoom, unlike the Baidu MapView.
        if (event.getAction() == MotionEvent.ACTION_UP && clickable) {
            GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i).onTap(point, this)) {
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (child == zoomControls) {
                child.layout(getWidth() - w, getHeight() - h, getWidth(), getHeight());
            } else if (params.point != null) {
                Point at = toPixels(params.point);
                child.layout(at.x - w / 2, at.y - h - 28, at.x + w / 2, at.y - 28);
            } else {
                child.layout(params.x, params.y, params.x + w, params.y + h);
            }
        }
    }

    public void destroy() {
        overlays.clear();
    }

    /**
     * This stub leaves onResume and onPause empty, while the Baidu MapView resumes and pauses its
     * map rendering in them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle state) {
        state.putIntArray("map.center", new int[] {center.getLatitudeE6(), center.getLongitudeE6(), zoom});
    }

    public void onRestoreInstanceState(Bundle state) {
        int[] saved = state == null ? null : state.getIntArray("map.center");
        if (saved != null) {
            center = new GeoPoint(saved[0], saved[1]);
            zoom = saved[2];
        }
    }

    /** Where a child view sits: at a map point (bottom centre), else at x, y. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public GeoPoint point;
        public int x;
        public int y;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }
}
