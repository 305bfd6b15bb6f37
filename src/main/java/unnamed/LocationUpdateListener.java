/*
 * Location listener for the main activity. Each fix is stored on the activity and published to
 * ApiConfig.location as "latitude,longitude". While no page data exists yet, a fix or a disabled
 * provider starts the main content load on a new thread unless content is already loaded. Provider
 * status changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client2441821.main;

public final class LocationUpdateListener implements LocationListener {
    private main activity;

    public LocationUpdateListener(main mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The string below is built from getLastLocation after setLocation runs. For example,
        // latitude 31.2 and longitude 121.5 give "31.2,121.5".
        main.setLocation(this.activity, location);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(main.getLastLocation(this.activity).getLatitude());
        stringBuilder.append(",");
        stringBuilder.append(main.getLastLocation(this.activity).getLongitude());
        ApiConfig.location = stringBuilder.toString();
        // Null page data means the first page has not loaded yet, so this fix may start that load.
        if (main.getPageData(this.activity) == null) {
            ContentUtil.logInfo("locationManager.removeUpdates");
            // Only a network-provider fix removes this listener's updates; a fix from another
            // provider leaves the registration in place.
            if ("network".equals(location.getProvider())) {
                main.getLocationManager(this.activity).removeUpdates(this);
            }
            // The isLoaded check stops a later fix from starting the load again once content is
            // loaded.
            if (!main.isLoaded(this.activity)) {
                ContentUtil.logInfo("loadContent 3");
                main.setLoadInProgress(this.activity, true);
                new Thread(main.getLoadTask(this.activity)).start();
            }
        }
    }

    @Override
    public final void onStatusChanged(String str, int status, Bundle bundle) {
        // Each of the three known status codes logs one fixed message under the tag "GPS", which
        // reuses the str parameter; any other code is ignored.
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE:
                str = "GPS";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("\u5f53\u524dGPS\u72b6\u6001\u4e3a");
                stringBuilder.append("\u670d\u52a1\u533a\u5916\u72b6\u6001");
                ContentUtil.logDebug(str, stringBuilder.toString());
                return;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                str = "GPS";
                stringBuilder = new StringBuilder();
                stringBuilder.append("\u5f53\u524dGPS\u72b6\u6001\u4e3a");
                stringBuilder.append("\u6682\u505c\u670d\u52a1\u72b6\u6001");
                ContentUtil.logDebug(str, stringBuilder.toString());
                return;
            case LocationProvider.AVAILABLE:
                str = "GPS";
                stringBuilder = new StringBuilder();
                stringBuilder.append("\u5f53\u524dGPS\u72b6\u6001\u4e3a");
                stringBuilder.append("\u53ef\u89c1\u72b6\u6001");
                ContentUtil.logDebug(str, stringBuilder.toString());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onProviderDisabled(String str) {
        // A disabled provider may mean no fix will come, so the load starts without one, under the
        // same conditions as in onLocationChanged.
        if (main.getPageData(this.activity) == null && !main.isLoaded(this.activity)) {
            main.setLoadInProgress(this.activity, true);
            new Thread(main.getLoadTask(this.activity)).start();
        }
    }
}
