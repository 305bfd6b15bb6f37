/*
 * Run on the error handler after ModulePageLoadTask throws, it shows an alert with the exception's
 * message. Retry goes through ModulePageRetryListener and exit finishes the activity; both
 * listeners read the package-visible loader.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ModulePageView;

// 错误提示对话框创建类
final class ModulePageErrorDialog implements Runnable {
	// 加载任务对象
	final ModulePageLoadTask loader;
	// 异常对象
	private Exception error;
	
	ModulePageErrorDialog(ModulePageLoadTask loader, Exception e)
	{
		// 引用关联
		this.loader = loader;
		this.error = e;
	}

	public final void run()
	{
		// 创建对话框
		new AlertDialog.Builder(ModulePageView.getActivity(this.loader.view)).setIcon(R.drawable.warning).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_button_retry, new ModulePageRetryListener(this)).setNegativeButton(R.string.dialog_button_exit, new ModulePageErrorCancelListener(this)).show();
	}
}
