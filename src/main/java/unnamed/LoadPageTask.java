package unnamed;

import cn.zhui.client2441821.view.CListView;

/**
 * 页面加载任务
 */
public final class LoadPageTask implements Runnable {
	final CListView listView;

	public LoadPageTask(CListView view) {
		listView = view;
	}

	/**
	 * 加载当前页数据
	 */
	@Override
	public final void run() {
		// Marks the list busy; the error and failure paths clear it, and the success path leaves it
		// to the view refresh.
		CListView.setRefreshing(listView, true);
		try {
			CListView.setRequestPending(listView, false);
			// Requests the current page, 50 rows per page.
			CListView.setLoadResult(listView, ContentUtil.fetchPage(CListView.getActivity(listView), CListView.getKeyword(listView),
					"", CListView.getPageNumber(listView), 50, CListView.getSortOrder(listView)));
			if (!CListView.getLoadResult(listView).status.success) {
				ActionDialogInfo dialog = CListView.getLoadResult(listView).status;
				String message = CListView.getLoadResult(listView).status.message;
				CListView.setRefreshing(listView, false);
				// A failed result is posted to the UI thread to show its message in place of the
				// list.
				CListView.getHostView(listView).post(new LoadSuccessTask(this, dialog, message));
				return;
			}
			CListView.refreshView(listView);
		} catch (Exception e) {
			CListView.setRefreshing(listView, false);
			CListView.getHostView(listView).post(new LoadErrorTask(LoadPageTask.this, e));
		}
	}
}
