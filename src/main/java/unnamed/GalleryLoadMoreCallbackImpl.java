/*
 * Adapts the LoadMoreCallback interface to the gallery by forwarding each load-more request to
 * CListGalleryView.loadMore.
 */
package unnamed;

import cn.zhui.client2441821.view.CListGalleryView;

/**
 * 加载更多
 * 
 */
public final class GalleryLoadMoreCallbackImpl implements LoadMoreCallback {
    private CListGalleryView gallery;

    public GalleryLoadMoreCallbackImpl(CListGalleryView g) {
        gallery = g;
    }
    @Override
    public final void onLoadMore() {
        CListGalleryView.loadMore(gallery);
    }
}
