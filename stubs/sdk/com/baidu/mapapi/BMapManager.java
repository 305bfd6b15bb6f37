// Stand-in for the Baidu map SDK's manager (the SDK can't be had here): init accepts any key.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        // Never called here; the SDK reports its key check to this listener.
        this.listener = listener;
        return true;
    }
}
