/*
 * Retry button of the load-error dialog: it starts the list's load runnable again on a new
 * background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.CListView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private LoadErrorTask parent;

	RetryClickListener(LoadErrorTask loadErrorTask) {
		parent = loadErrorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListView.getLoadRunnable(parent.parent.listView)).start();
	}
}
