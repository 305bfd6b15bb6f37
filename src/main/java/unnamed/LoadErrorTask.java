/*
 * Posted to the list's host view when a page load throws. It shows an alert with the exception
 * message; its Retry button starts the load again and its Close button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListView;

/**
 * 页面加载错误任务
 */
final class LoadErrorTask implements Runnable {
	final LoadPageTask parent;
	private Exception error;

	/**
	 * 构造函数
	 */
	LoadErrorTask(LoadPageTask loadPageTask, Exception exception) {
		parent = loadPageTask;
		error = exception;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is caught and ignored, so the posted
		// task never throws.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(CListView.getActivity(parent.listView));
			builder.setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.alertTitle).setMessage(error.getMessage()).setPositiveButton(R.string.RetryString, new RetryClickListener(this)).setNegativeButton(
					R.string.CloseButtonString, new CloseListActivityListener(this)).show();
		} catch (Exception e) {
		}
	}
}
