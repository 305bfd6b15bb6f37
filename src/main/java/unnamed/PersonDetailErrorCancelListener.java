/*
 * Close button of the dialog from PersonDetailErrorDialog; it reaches the detail view through that
 * dialog's loader and finishes the view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.PersonDetailPageView;

// 错误提示对话框的取消按钮监听类
final class PersonDetailErrorCancelListener implements DialogInterface.OnClickListener {
	// 错误对话框参数对象
	private PersonDetailErrorDialog task;
	
	PersonDetailErrorCancelListener(PersonDetailErrorDialog task) 
	{
		// 引用关联
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// 结束Activity
		PersonDetailPageView.getActivity(this.task.loader.view).finish();
	}
}
