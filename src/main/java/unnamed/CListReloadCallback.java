/*
 * A LoadMoreCallback that asks its CListFullView to reload whenever onLoadMore fires; it holds no
 * other state.
 */
package unnamed;

import cn.zhui.client2441821.view.CListFullView;

public final class CListReloadCallback implements LoadMoreCallback {
    private CListFullView view;

    public CListReloadCallback(CListFullView listView) {
        this.view = listView;
    }

    @Override
    public final void onLoadMore() {
        CListFullView.reload(this.view);
    }
}
