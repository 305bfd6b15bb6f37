/*
 * Resumes the shared map view, obtained through the static getMapView, each time the callback's
 * action fires.
 */
package unnamed;

import cn.zhui.client2441821.view.CListMapView;

/**
 * Map Resume
 * 
 */
public final class MapResumeCallbackImpl implements ActionCallback2 {
    public MapResumeCallbackImpl(CListMapView map) {
        
    }
    @Override
    public final void onAction() {
       CListMapView.getMapView().onResume();
    }
}
