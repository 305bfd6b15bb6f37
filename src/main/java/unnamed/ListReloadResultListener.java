/*
 * Listens for activity results. For request code 60234 on a list-reload action, it empties the
 * list's adapter and redraws it, then fetches fresh data on a background thread through
 * ReloadTask.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2441821.view.CListView;

/**
 * 活动结果事件处理
 */
public final class ListReloadResultListener implements ActivityResultListener {
	final CListView listView;
	private ActionItem item;

	/**
	 * 构造函数
	 */
	public ListReloadResultListener(CListView view, ActionItem actionItem) {
		listView = view;
		item = actionItem;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 60234 && item.actionType == ActionDispatcher.LIST_RELOAD) {
			// The adapter is cleared and notified before the fetch, so the old rows disappear at
			// once.
			CListView.getItemAdapter(listView).items.clear();
			CListView.getItemAdapter(listView).notifyDataSetChanged();
			new Thread(new ReloadTask(this)).start();
		}
	}
}
