/*
 * Re-delivers the gallery's most recent load result to its activity's onLoadResult whenever the
 * action fires, without loading anything new.
 */
package unnamed;

import cn.zhui.client2441821.view.CListGalleryView;

/**
 * 刷新
 * 
 */
public final class GalleryRefreshCallbackImpl implements ActionCallback2 {
    private CListGalleryView gallery;

    public GalleryRefreshCallbackImpl(CListGalleryView g) {
        gallery = g;
    }
    @Override
    public final void onAction() {
        CListGalleryView.getActivity(gallery).onLoadResult(CListGalleryView.getListInfo(gallery));
    }
}
