// Stand-in for the Baidu location SDK's client (the SDK can't be had here). While started, each
// requestLocation() reports, on the main thread, the fix named by the setting "baidu.location"
// ("latitude,longitude[,radius[,direction]]"); without that setting there is no fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    /**
     * Unlike the SDK, this ignores the scan span, so a started client gives fixes only on
     * requestLocation.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        String setting = System.getProperty("baidu.location");
        if (!started || setting == null) {
            return 1;
        }
        String[] parts = setting.split(",");
        final BDLocation fix = new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
                parts.length > 2 ? Float.parseFloat(parts[2]) : 30f, parts.length > 3 ? Float.parseFloat(parts[3]) : 0f);
        handler.post(new Runnable() {
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
        return 0;
    }
}
