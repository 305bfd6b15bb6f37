/*
 * Action callback that passes the detail the view holds when onAction runs to the view's activity
 * through onPageResult.
 */
package unnamed;

import cn.zhui.client2441821.view.PersonDetailPageView;

// 将详情数据交给Activity处理的回调类
public final class PersonDetailRefreshCallback implements ActionCallback2 {
	// 详情页面View对象
	private PersonDetailPageView view;
	
	public PersonDetailRefreshCallback(PersonDetailPageView view) 
	{
		// 引用关联
		this.view = view;
	}

	@Override
	public final void onAction() 
	{
		// 将详情数据交给Activity
		PersonDetailPageView.getActivity(this.view).onPageResult(PersonDetailPageView.getDetail(this.view));
	}
}
