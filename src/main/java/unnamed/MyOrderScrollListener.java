/*
 * Scroll callback for WeShopMyOrderView that loads the next page when the end of the list comes
 * into view. It shows the footer and starts the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements OnScrollListener {

    private WeShopMyOrderView view;

    public MyOrderScrollListener(WeShopMyOrderView weShopMyOrderView) {
        this.view = weShopMyOrderView;
    }

    @Override
    public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
        // The check fires only when the list is longer than the screen, the last row is visible
        // and this first-visible position was not handled already. For example, total 20, visible
        // 8 and first 12 trigger a load once, because 12 is then recorded.
        if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != WeShopMyOrderView.getLastRequestedPage(this.view)) {
            WeShopMyOrderView.setLastRequestedPage(this.view, firstVisible);
            // A page is loaded only if more pages remain and no load is running. startLoading
            // marks the load before the thread starts.
            if (WeShopMyOrderView
                    .getCurrentPage(this.view) < WeShopMyOrderView.getTotalPages(this.view)
                    && !WeShopMyOrderView.isLoading(this.view)) {
                WeShopMyOrderView.startLoading(this.view);
                WeShopMyOrderView.getFooterView(this.view).setVisibility(View.VISIBLE);
                new Thread(WeShopMyOrderView.getLoadTask(this.view)).start();
            }
        }
    }
}
