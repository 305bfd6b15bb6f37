/*
 * Posted to the detail view's handler when PersonDetailLoadTask throws; it builds an alert with
 * the exception's message. Retry goes through PersonDetailRetryListener, and close finishes the
 * activity. Any exception while building or showing it is printed and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.PersonDetailPageView;

// 错误提示对话框创建线程类
final class PersonDetailErrorDialog implements Runnable {
	// 加载任务对象
	final PersonDetailLoadTask loader;
	// 异常对象
	private Exception error;
	
	PersonDetailErrorDialog(PersonDetailLoadTask loader, Exception e) 
	{
		// 引用关联
		this.loader = loader;
		this.error = e;
	}

	public final void run() 
	{
		try {
			// 创建错误提示对话框
			new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.warning).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_button_retry, new PersonDetailRetryListener(this)).setNegativeButton(R.string.CloseButtonString, new PersonDetailErrorCancelListener(this)).show();
		} catch (Exception e) {
			// 异常捕捉
			e.printStackTrace();
		}		
	}
}
