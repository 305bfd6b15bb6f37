/*
 * Fills the list from the latest load result. On a reset it clears the stored item and notice
 * rows; otherwise, for a one-page list, it binds the current adapter to the stored rows again. It
 * then updates the page count and appends the result's items as item rows or, when there are none,
 * its grid items as notice rows. The first page gets a new adapter, while later pages reuse the
 * current one. Finally it clears the refreshing flag and passes the result to the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CListView;

import java.util.Iterator;

/**
 * 更新列表任务
 */
public final class UpdateViewTask implements Runnable {
	/**
	 * 绑定的列表控件
	 */
	private CListView listView;

	public UpdateViewTask(CListView view) {
		listView = view;
	}

	/**
	 * 把加载结果填入列表
	 */
	@Override
	public final void run() {
		// Hides the loading footer that the scroll listener shows before each page load.
		CListView.getLoadingView(listView).setVisibility(View.GONE);
		if (CListView.isResetRequested(listView)) {
			CListView.getItemRows(listView).clear();
			CListView.getNoticeRows(listView).clear();
		} else {
			// On a one-page list whose stored rows end with an ItemRow, the current adapter is
			// pointed back at the shared row list and redrawn.
			if (CListView.getItemRows(listView).size() > 0) {
				Object lastObj = CListView.getItemRows(listView).get(CListView.getItemRows(listView).size() - 1);
				if ((lastObj instanceof ItemRow) && CListView.getPageCount(listView) == 1) {
					CListView.setItemAdapter(listView, (ItemAdapter) CListView.getListView(listView).getAdapter());
					CListView.getItemAdapter(listView).items = CListView.getItemRows(listView);
					CListView.getItemAdapter(listView).notifyDataSetChanged();
				}
			}
			if (CListView.getNoticeRows(listView).size() > 0) {
				Object lastObj = CListView.getNoticeRows(listView).get(CListView.getNoticeRows(listView).size() - 1);
				if ((lastObj instanceof NoticeRow) && CListView.getPageCount(listView) == 1) {
					NoticeAdapter adapter = (NoticeAdapter) CListView.getListView(listView).getAdapter();
					adapter.items = CListView.getNoticeRows(listView);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// When rows already exist, the page count is stored directly; on an empty list it goes
		// through applyPageCount on the view instead.
		if (CListView.getItemRows(listView).size() > 0 || CListView.getNoticeRows(listView).size() > 0) {
			CListView.setPageCount(listView, CListView.getLoadResult(listView).pageInfo.totalPages);
		} else {
			listView.applyPageCount(CListView.getLoadResult(listView).pageInfo.totalPages);
		}
		ResultItem item = null;
		// Items take priority, so grid items are used only when the result has no items.
		if (CListView.getLoadResult(listView).items.size() > 0) {
			for (Iterator it = CListView.getLoadResult(listView).items.iterator(); it.hasNext();) {
				item = (ResultItem) it.next();
				CListView.getItemRows(listView).add(item);
			}
			// Later pages append to rows already bound to the current adapter; for example, page 2
			// adds its items after page 1's rows and only notifies the adapter. Any exception here
			// is ignored.
			if (CListView.getPageNumber(listView) > 1) {
				try {
					CListView.setItemAdapter(listView, (ItemAdapter) CListView.getListView(listView).getAdapter());
					CListView.getItemAdapter(listView).items = CListView.getItemRows(listView);
					CListView.getItemAdapter(listView).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// On page 1 or lower, a new ItemAdapter is built over the shared row list and set
				// on the list.
				CListView.setItemAdapter(listView, new ItemAdapter(listView, CListView.getActivity(listView), CListView
						.getItemLayout(listView), CListView.getItemRows(listView)));
				CListView.getListView(listView).setAdapter(CListView.getItemAdapter(listView));
			}
		} else if (CListView.getLoadResult(listView).gridItems.size() > 0) {
			for (Iterator it = CListView.getLoadResult(listView).gridItems.iterator(); it.hasNext();) {
				GridItem gridItem = (GridItem) it.next();
				CListView.getNoticeRows(listView).add(gridItem);
			}
			if (CListView.getPageNumber(listView) > 1) {
				try {
					NoticeAdapter adapter = (NoticeAdapter) CListView.getListView(listView).getAdapter();
					adapter.items = CListView.getNoticeRows(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListView.getListView(listView).setAdapter(new NoticeAdapter(listView, CListView.getActivity(listView),
						CListView.getItemLayout(listView), CListView.getNoticeRows(listView)));
			}
		}
		// Clearing the refreshing flag ends the busy state that the loader set when it started.
		CListView.setRefreshing(listView, false);
		CListView.getActivity(listView).onLoadResult(CListView.getLoadResult(listView));
	}
}
