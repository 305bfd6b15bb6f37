/*
 * Triggers paged loading for a CListFullView when the user scrolls to the end of the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CListFullView;

public final class CListScrollListener implements OnScrollListener {
    private CListFullView view;

    public CListScrollListener(CListFullView listView) {
        this.view = listView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes only when the last item is visible, the list does not fit on screen, and this
        // bottom position differs from the last one handled. For example, first 10, visible 5 and
        // total 15 passes once, and later calls with first still 10 are ignored.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastItem(this.view)) && (visibleItemCount < totalItemCount)) {
            CListFullView.setLastItem(this.view, firstVisibleItem);
            // The loading flag blocks a second fetch while one is running, and the page is
            // incremented before the thread starts.
            if (CListFullView.getPage(this.view) < CListFullView.getPageCount(this.view) && !CListFullView.isLoading(this.view)) {
                CListFullView.setLoading(this.view, true);
                CListFullView.incrementPage(this.view);
                CListFullView.getLoadingView(this.view).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadTask(this.view)).start();
            }
        }
    }
}
