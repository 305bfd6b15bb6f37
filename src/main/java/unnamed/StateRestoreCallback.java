/*
 * Load-more callback that passes the list's current activity back to the list's activity setter.
 */
package unnamed;

import cn.zhui.client2441821.view.CListView;

/**
 * 恢复列表状态
 */
public final class StateRestoreCallback implements LoadMoreCallback {
	private CListView listView;

	public StateRestoreCallback(CListView view) {
		listView = view;
	}
	
	@Override
	public final void onLoadMore() {
		CListView.setActivity(listView, CListView.getActivity(listView));
	}

}
