/*
 * Retry button of ModulePageErrorDialog: the loading dialog is shown before the load thread
 * starts, so the load task's later dismiss follows the show.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.ModulePageView;

// 错误提示对话框的重试按钮监听类
final class ModulePageRetryListener implements DialogInterface.OnClickListener {
	// 错误对话框参数对象
	private ModulePageErrorDialog dialog;
	
	ModulePageRetryListener(ModulePageErrorDialog dialog)
	{
		// 引用关联
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// 显示加载对话框
		ModulePageView.getLoadingDialog(this.dialog.loader.view).show();
		// 启动重试线程
		(new Thread(ModulePageView.getLoadRunnable(this.dialog.loader.view))).start();
	}
}
