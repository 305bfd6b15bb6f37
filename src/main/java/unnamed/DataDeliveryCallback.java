/*
 * Callback that passes the list's current load result to the activity that owns the list.
 */
package unnamed;

import cn.zhui.client2441821.view.CListView;

/**
 * 数据加载完成后转交事件
 */
public final class DataDeliveryCallback implements ActionCallback2 {
	private CListView listView;

	public DataDeliveryCallback(CListView view) {
		listView = view;
	}

	/**
	 * 传递数据到列表
	 */
	@Override
	public final void onAction() {
		CListView.getActivity(listView).onLoadResult(CListView.getLoadResult(listView));
	}
}
