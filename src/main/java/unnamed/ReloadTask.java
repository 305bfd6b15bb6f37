/*
 * Fetches a fresh load result for the list on a background thread. Only a successful result is
 * posted to the host view for ReloadResultTask; an unsuccessful status is dropped, and an
 * exception is only printed.
 */
package unnamed;

import cn.zhui.client2441821.view.CListView;

/**
 * 重新加载任务
 */
final class ReloadTask implements Runnable {
	final ListReloadResultListener parent;

	/**
	 * 构造函数
	 */
	ReloadTask(ListReloadResultListener listener) {
		parent = listener;
	}

	/**
	 * 重新加载线程主函数
	 */
	@Override
	public final void run() {
		try {
			LoadResult result = ContentUtil.fetchLoadResult(CListView.getActivity(parent.listView));
			if (result.status.success) {
				parent.listView.hostView.post(new ReloadResultTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
