/*
 * Load-more callback on the detail view that reloads the detail through
 * PersonDetailPageView.reload with the view's activity.
 */
package unnamed;

import cn.zhui.client2441821.view.PersonDetailPageView;

// 重新加载详情的回调类
public final class PersonDetailRetryCallback implements LoadMoreCallback {
	// 详情页面View对象
	private PersonDetailPageView view;
	
	public PersonDetailRetryCallback(PersonDetailPageView view) 
	{
		// 引用关联
		this.view = view;
	}

	@Override
	public final void onLoadMore()
	{
		// 重试加载数据
		PersonDetailPageView.reload(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
