/*
 * Shows one map item's card: onCreate reads the item from the intent and adds a MapCardLayout
 * given this activity. The static setters and getters hold the card's views so other classes
 * holding the activity can register them and later fill them. startLoading posts a MapCardUpdater
 * to the main thread, but only when an item was read. The map size comes from the screen width and
 * a dimension resource.
 */
package cn.zhui.client2441821;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardUpdater;
import unnamed.ResultItem;

/** The card of a place on the map list: its map, name, distance, address and phone ("mapitem" extra). */
public class MapCardActivity extends BaseActivity {
    /** Shown in the map image until the map has loaded. */
    public Bitmap loadHandler;
    /**
     * Null unless the intent carried "isExtends" true; startLoading checks this before posting.
     */
    private ResultItem.MapItem cardInfo;
    private ImageView mapImageView;
    private TextView nameView;
    private TextView distanceView;
    private TextView addressView;
    private TextView introView;
    private RelativeLayout phoneWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // defaultImage comes from BaseActivity; it is assigned before the layout is added, so it
        // is in place for any code that reads it from then on.
        loadHandler = defaultImage;
        // The item is read only when "isExtends" is true; otherwise cardInfo stays null and
        // startLoading does nothing.
        if (getIntent().getBooleanExtra("isExtends", false)) {
            cardInfo = (ResultItem.MapItem) getIntent().getSerializableExtra("mapitem");
        }
        // -1 and -1 are MATCH_PARENT for width and height.
        mainLayout.addView(new MapCardLayout(this, this), -1, -1);
    }

    /** Fills the card on the UI thread once its info is there. */
    public static void startLoading(MapCardActivity a) {
        if (a.cardInfo != null) {
            // Posting to the main looper lets startLoading be called from any thread while the
            // updater runs on the UI thread.
            new Handler(Looper.getMainLooper()).post(new MapCardUpdater(a));
        }
    }

    public static ResultItem.MapItem getCardInfo(MapCardActivity a) {
        return a.cardInfo;
    }

    /**
     * The map is as wide as the screen width kept by BaseActivity.
     */
    public static int getMapWidth(MapCardActivity a) {
        return a.screenWidth;
    }

    public static int getMapHeight(MapCardActivity a) {
        // A pixel size from a dimension resource, so it scales with screen density.
        return a.getResources().getDimensionPixelSize(R.dimen.map_card_height);
    }

    /**
     * Each view field stays null until its setter runs, and its getter returns null before that.
     */
    public static void setMapImageView(MapCardActivity a, ImageView view) {
        a.mapImageView = view;
    }

    public static ImageView getMapImageView(MapCardActivity a) {
        return a.mapImageView;
    }

    public static void setNameView(MapCardActivity a, TextView view) {
        a.nameView = view;
    }

    public static TextView getNameView(MapCardActivity a) {
        return a.nameView;
    }

    public static void setDistanceView(MapCardActivity a, TextView view) {
        a.distanceView = view;
    }

    public static TextView getDistanceView(MapCardActivity a) {
        return a.distanceView;
    }

    public static void setAddressView(MapCardActivity a, TextView view) {
        a.addressView = view;
    }

    public static TextView getAddressView(MapCardActivity a) {
        return a.addressView;
    }

    public static void setIntroView(MapCardActivity a, TextView view) {
        a.introView = view;
    }

    public static TextView getIntroView(MapCardActivity a) {
        return a.introView;
    }

    public static void setPhoneWrapper(MapCardActivity a, RelativeLayout view) {
        a.phoneWrapper = view;
    }

    public static RelativeLayout getPhoneWrapper(MapCardActivity a) {
        return a.phoneWrapper;
    }
}
