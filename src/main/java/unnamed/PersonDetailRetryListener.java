/*
 * Retry button of PersonDetailErrorDialog: it starts the view's load runnable on a new thread,
 * then shows the loading dialog, which that task dismisses on success or exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.PersonDetailPageView;

// 错误提示对话框的重试按钮监听类
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	// 错误对话框参数对象
	private PersonDetailErrorDialog task;
	
	PersonDetailRetryListener(PersonDetailErrorDialog task)
	{
		// 引用关联
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		// 启动加载数据线程
		(new Thread(PersonDetailPageView.getLoadRunnable(this.task.loader.view))).start();
		// 显示刷新进度框
		PersonDetailPageView.getLoadingDialog(this.task.loader.view).show();
	}
}
