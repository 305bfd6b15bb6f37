/*
 * Shows a list result on a map. setup builds a full-size MapView with a location overlay, a
 * location client and a locate button, then registers destroy, resume and save-state callbacks, a
 * pauser and a restorer on the host activity, and last posts the map's first fill to the main
 * thread. The helper classes reach this view's state through static accessors that take the view
 * as an argument, so they share its handlers, location data, marker list, overlay and selected
 * index. The map view and the popup are static fields, so every instance shares them and each
 * setup replaces the map the accessors return.
 */
package cn.zhui.client2441821.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.LoadResult;
import unnamed.LocateClickListener;
import unnamed.MapDestroyCallbackImpl;
import unnamed.MapInitRunnable;
import unnamed.MapLocationListener;
import unnamed.MapOverlay;
import unnamed.MapResumeCallbackImpl;
import unnamed.MapSaveStateCallbackImpl;
import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;

/**
 * A map list (uiType 10): a marker for each item with coordinates, a popup with the tapped
 * marker's title, and a button that starts and stops following the device's position.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Static and replaced by each setup; getMapView, getWindowManager and getMapController all
     * read this one field, not a per-instance map.
     */
    private static MapView mapView;
    /**
     * The popup now shown, written and read by the helpers through setPopupView and getPopupView;
     * null until one is set.
     */
    private static View popupView;
    private BaseActivity activity;
    private LoadResult result;
    /**
     * Both handlers are bound to the main looper, so anything posted to them runs on the UI
     * thread; this one carries the first fill and is handed out by getUiHandler, the other by
     * getHandler.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts false; only setLocating changes it.
     */
    private boolean locating;
    private LocationClient locationClient;
    private MyLocationOverlay locationOverlay;
    /**
     * Final, so getLocationData hands out the same object for the whole life of the view.
     */
    private final LocationData locationData = new LocationData();
    private View locateButton;
    private MapOverlay overlay;
    private final List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * Starts at -1, before any marker is selected.
     */
    private int selectedIndex = -1;

    public CListMapView(Context context) {
        super(context);
    }

    /**
     * Call once after construction, because the instance accessors return null fields until then.
     * The map must exist before the location overlay is built on it. The init runnable is posted
     * last, so it runs only after the layout and all callbacks are in place.
     */
    public void setup(BaseActivity activity, LoadResult result) {
        this.activity = activity;
        this.result = result;
        mapView = new MapView(activity);
        // -1 is MATCH_PARENT for both width and height, so the map fills this layout.
        addView(mapView, new LayoutParams(-1, -1));
        locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new MapLocationListener(this));
        locateButton = new ImageButton(activity);
        locateButton.setBackgroundResource(R.drawable.locate_off);
        locateButton.setContentDescription(activity.getString(R.string.list_locate));
        locateButton.setOnClickListener(new LocateClickListener(this));
        // -2 is WRAP_CONTENT, so the button keeps its own size with a 16-pixel margin on each
        // side. It is added after the map and has no layout rules, so it is drawn on top of the
        // map at the top-left corner.
        LayoutParams params = new LayoutParams(-2, -2);
        params.setMargins(16, 16, 16, 16);
        addView(locateButton, params);
        // From here on the activity holds these callbacks, so the map follows its destroy, resume
        // and state saving.
        activity.addDestroyCallback(new MapDestroyCallbackImpl(this));
        activity.addResumeCallback(new MapResumeCallbackImpl(this));
        activity.addSaveStateCallback(new MapSaveStateCallbackImpl(this));
        // Public fields on the activity, overwritten by every setup.
        activity.mapViewPauser = new MapViewPauser(this);
        activity.mapViewRestorer = new MapViewRestorer(this);
        uiHandler.post(new MapInitRunnable(this));
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    /** The popup lives in the map view, which lays it out at its point. */
    public static ViewManager getWindowManager() {
        return mapView;
    }

    public static Handler getUiHandler(CListMapView v) {
        return v.uiHandler;
    }

    public static Handler getHandler(CListMapView v) {
        return v.handler;
    }

    public static boolean isLocating(CListMapView v) {
        return v.locating;
    }

    public static void setLocating(CListMapView v, boolean locating) {
        v.locating = locating;
    }

    public static LocationClient getLocationClient(CListMapView v) {
        return v.locationClient;
    }

    /** GPS on, Baidu coordinates, a fix every 5 seconds. */
    public static void applyLocationOption(CListMapView v) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        v.locationClient.setLocOption(option);
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView v) {
        return v.locationOverlay;
    }

    public static View getLocateButton(CListMapView v) {
        return v.locateButton;
    }

    public static LocationData getLocationData(CListMapView v) {
        return v.locationData;
    }

    /**
     * Reads the shared static map and not the argument's, so the controller belongs to whichever
     * instance ran setup last.
     */
    public static MapController getMapController(CListMapView v) {
        return mapView.getController();
    }

    public static LoadResult getResult(CListMapView v) {
        return v.result;
    }

    public static void setOverlay(CListMapView v, MapOverlay overlay) {
        v.overlay = overlay;
    }

    public static MapOverlay getOverlay(CListMapView v) {
        return v.overlay;
    }

    public static Activity getActivity(CListMapView v) {
        return v.activity;
    }

    /**
     * Returns the same activity as getActivity; only the declared type differs.
     */
    public static Context getContext(CListMapView v) {
        return v.activity;
    }

    public static int getSelectedIndex(CListMapView v) {
        return v.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView v, int index) {
        v.selectedIndex = index;
    }

    /** The markers of the items with coordinates. */
    public static List getOverlays(CListMapView v) {
        // Returns the live field and not a copy, so callers that add or clear markers change the
        // view's own list.
        return v.overlayItems;
    }
}
