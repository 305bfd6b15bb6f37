/*
 * A LoadMoreCallback bound to one CListFullView; each onLoadMore call triggers that view's reload,
 * with no state of its own.
 */
package unnamed;

import cn.zhui.client2441821.view.CListFullView;

public final class CListRetryCallback implements LoadMoreCallback {
    private CListFullView view;

    public CListRetryCallback(CListFullView listView) {
        this.view = listView;
    }

    @Override
    public final void onLoadMore() {
        CListFullView.reload(this.view);
    }
}
