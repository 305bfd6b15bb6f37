/*
 * Exit button of the dialog built by ModulePageErrorDialog: it reaches the module view through
 * that dialog's loader and finishes the view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.ModulePageView;

// 错误提示对话框的取消按钮监听类
final class ModulePageErrorCancelListener implements DialogInterface.OnClickListener {
	// 错误对话框参数对象
	private ModulePageErrorDialog dialog;
	
	ModulePageErrorCancelListener(ModulePageErrorDialog dialog)
	{
		// 引用关联
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		// 结束Activity
		ModulePageView.getActivity(this.dialog.loader.view).finish();
	}
}
