package unnamed;

import cn.zhui.client2441821.view.PersonDetailPageView;

// 页面加载任务线程类
public final class PersonDetailLoadTask implements Runnable {
	// 详情页面View对象
	final PersonDetailPageView view;
	
	public PersonDetailLoadTask(PersonDetailPageView view) 
	{
		// 引用关联
		this.view = view;
	}

	/**
	 * Runs off the UI thread. Returns at once while another load is in progress.
	 */
	public final void run() 
	{
		// 如果当前加载线程不在运行中
		if (!PersonDetailPageView.isLoading(this.view)) {
			// 设置当前加载线程状态
			PersonDetailPageView.setLoading(this.view, true);
			// The debug markers bracket the network load so its duration can be seen.
			ContentUtil.logDebug("ZhuiDebug", "StartLoadingHtml");
			// Loads the detail for the action item's zid, actionId and actionParam. The other
			// arguments are fixed values.
			try {
				// 加载详情数据
				PersonDetailPageView.setDetail(this.view, ContentUtil.loadPersonDetail(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getActionItem(this.view).zid, PersonDetailPageView.getActionItem(this.view).actionId, "", PersonDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.view), true));
				ContentUtil.logDebug("ZhuiDebug", "EndLoadingHtml");
				// 如果加载结果不成功
				if (!PersonDetailPageView.getDetail(this.view).status.success) {
					// On a failed status the loading flag and the dialog stay until the action dialog shows. The
					// action dialog is posted to the UI thread.
					final ActionDialogInfo result = PersonDetailPageView.getDetail(this.view).status;
					// 生成异步消息队列，进行异常提示
					PersonDetailPageView.getHandler(this.view).post(new PersonDetailFailedRunnable(this, result));
				}
				// 否则
				else {
					// 显示详情内容
					PersonDetailPageView.showDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetail(this.view).content.data);
					// 设置当前加载线程的状态
					PersonDetailPageView.setLoading(this.view, false);
					// 取消加载进度框
					PersonDetailPageView.getLoadingDialog(this.view).dismiss();
				}				
			} 
			// 捕捉异常
			catch (Exception e) {
				// The loading flag is cleared before the error dialog, so retry can start a new
				// load.
				e.printStackTrace();
				// 重置当前加载状态
				PersonDetailPageView.setLoading(this.view, false);
				// 取消加载进度框
				PersonDetailPageView.getLoadingDialog(this.view).dismiss();
				// 生成异步消息队列，进行异常提示
				PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialog(this, e));
			}
		}
	}
}
