/*
 * Loads the module for the module view on the calling thread and hands the outcome back. The
 * refreshing flag makes a second run return early without touching the loading dialog. A failed
 * status clears the flag, dismisses the dialog and posts an action dialog. Success calls
 * onModuleLoaded and dismisses the dialog, but this task leaves the flag set. Any exception,
 * including one from a null module, clears the flag and posts ModulePageErrorDialog to the error
 * handler.
 */
package unnamed;

import cn.zhui.client2441821.view.ModulePageView;

// 模块页面加载数据的线程类
public final class ModulePageLoadTask implements Runnable {
	// 模块页面View对象
	final ModulePageView view;
	
	/**
	 * 
	 * @param view 模块页面View对象
	 */
	public ModulePageLoadTask(ModulePageView view)
	{
		// 引用关联
		this.view = view;
	}

	public final void run()
	{
		try {
			// 如果当前界面不在刷新状态中
			if (!ModulePageView.isRefreshing(this.view)) {
				// 设置当前界面刷新状态
				ModulePageView.setRefreshing(this.view, true);
				// 加载模块数据
				ModulePageView.setModule(this.view, ContentUtil.loadModule(ModulePageView.getActivity(this.view), ModulePageView.getModuleId(this.view), ModulePageView.getModuleParam(this.view)));
				// 如果加载结果不成功
				if (!ModulePageView.getModule(this.view).status.success) {
					final ActionDialogInfo result = ModulePageView.getModule(this.view).status;
					// The load is over: a retry may start again.
					ModulePageView.setRefreshing(this.view, false);
					ModulePageView.getLoadingDialog(this.view).dismiss();
					// 在UI线程中弹出提示
					ModulePageView.getHandler(this.view).post(new ModulePageActionDialog(this, result));
				} else {
					// 处理加载结果
					ModulePageView.onModuleLoaded(this.view);
					// 取消对话框
					ModulePageView.getLoadingDialog(this.view).dismiss();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			// 如果出现异常，恢复刷新状态
			ModulePageView.setRefreshing(this.view, false);
			// 取消对话框
			ModulePageView.getLoadingDialog(this.view).dismiss();
			// 生成任务队列，提示错误
			ModulePageView.getErrorHandler(this.view).post(new ModulePageErrorDialog(this, e));
		}
	}
}
