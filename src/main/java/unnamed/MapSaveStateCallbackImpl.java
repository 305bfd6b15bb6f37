/*
 * Lets the shared map view, obtained through the static getMapView, write its own state into the
 * outgoing state bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2441821.view.CListMapView;

/**
 * Map Save State
 * 
 */
public final class MapSaveStateCallbackImpl implements SaveStateCallback {
    public MapSaveStateCallbackImpl(CListMapView map) {
        
    }
    @Override
    public final void saveState(Bundle outState) {
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}
