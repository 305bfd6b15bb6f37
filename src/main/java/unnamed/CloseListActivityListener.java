/*
 * Close button of the load-error dialog: it reaches the list through the error task and its page
 * task, then finishes the activity that owns that list.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.CListView;

final class CloseListActivityListener implements DialogInterface.OnClickListener {
	private LoadErrorTask parent;

	/**
	 * 构造函数
	 */
	CloseListActivityListener(LoadErrorTask loadErrorTask) {
		parent = loadErrorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListView.getActivity(parent.parent.listView).finish();
	}

}
