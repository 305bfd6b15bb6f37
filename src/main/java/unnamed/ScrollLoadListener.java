/*
 * Scroll listener that loads the next page when the list reaches its end. It shows the loading
 * footer and runs the list's load runnable on a background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CListView;

/**
 * 可加载列表滚动事件
 */
public final class ScrollLoadListener implements OnScrollListener {
	private CListView listView;

	public ScrollLoadListener(CListView view) {
		listView = view;
	}
	
	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// Fires only when the list is longer than the screen and its last row is visible; for
		// example, first row 40 with 10 visible out of 50.
		if (visibleCount < totalCount && ((firstVisible + visibleCount) == totalCount)) {
			// Storing the first visible index stops later callbacks at the same position from
			// starting another load.
			if (firstVisible != CListView.getTriggerIndex(listView)) {
				CListView.setTriggerIndex(listView, firstVisible);
				if (CListView.getPageNumber(listView) < CListView.getPageCount(listView)) {
					if (!CListView.isLoading(listView)) {
						CListView.setLoading(listView, false);
						// Marks the list busy before the loader starts, so later scroll callbacks
						// cannot start a second load.
						CListView.setRefreshing(listView, true);
						CListView.prepareLoad(listView);
						CListView.getLoadingView(listView).setVisibility(View.VISIBLE);
						new Thread(CListView.getLoadRunnable(listView)).start();
					}
				}
			}
		}
	}
}
