/*
 * Applies a successful reload on the host view. It clears the stored item and notice rows, stores
 * the new result, and redraws the list from it.
 */
package unnamed;

import cn.zhui.client2441821.view.CListView;

/**
 * 重新加载结果处理
 */
final class ReloadResultTask implements Runnable {
	private ReloadTask parent;
	private LoadResult result;

	/**
	 * 构造函数
	 */
	ReloadResultTask(ReloadTask reloadTask, LoadResult loadResult) {
		parent = reloadTask;
		result = loadResult;
	}

	@Override
	public final void run() {
		CListView.getItemRows(parent.parent.listView).clear();
		CListView.getNoticeRows(parent.parent.listView).clear();
		// The rows are cleared before the result is stored, so the redraw builds only from the new
		// result.
		CListView.setLoadResult(parent.parent.listView, result);
		CListView.refreshView(parent.parent.listView);
	}
}
