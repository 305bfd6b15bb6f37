/*
 * Shows a loaded module either as HTML in the WebView or in the native layout, and hides the
 * other. A non-empty html string goes to the WebView with ApiConfig's base URL as text/html in
 * utf-8. An empty one shows the native layout, applies any background color and image, loads the
 * module list and clears the refreshing flag. The refresh animation stops on both paths; since
 * views change, this belongs on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.ModulePageView;

// 在界面上显示模块内容
public final class ModulePageRefresher implements Runnable {
	// 模块页面View对象
	private ModulePageView view;
	
	public ModulePageRefresher(ModulePageView view) 
	{
		// 引用关联
		this.view = view;
	}

	/**
	 * html is checked with equals, so a null html would throw; a background color of 0 counts as
	 * none set.
	 */
	public final void run()
	{
		// 如果模块的HTML内容不为空
		if (!ModulePageView.getModule(this.view).html.equals("")) {
			// 隐藏原生布局
			ModulePageView.getNativeLayout(this.view).setVisibility(View.GONE);
			// 显示WebView
			ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
			// 装入BaseUrl
			String baseURL = ApiConfig.getBaseUrl(ModulePageView.getActivity(this.view), "");
			// 装入HTML文本
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(baseURL, ModulePageView.getModule(this.view).html, "text/html", "utf-8", "");
		}
		// 否则
		else {
			// 隐藏WebView
			ModulePageView.getWebView(this.view).setVisibility(View.GONE);
			// 显示原生布局
			ModulePageView.getNativeLayout(this.view).setVisibility(View.VISIBLE);
			// 如果设置了背景颜色
			if (ModulePageView.getModule(this.view).backgroundColor != 0) {
				// 设置原生布局背景颜色
				ModulePageView.getNativeLayout(this.view).setBackgroundColor(ModulePageView.getModule(this.view).backgroundColor);
			}
			// 如果设置了背景图
			if (ModulePageView.getModule(this.view).backgroundImage != null && !ModulePageView.getModule(this.view).backgroundImage.equals("")) {
				// 加载背景图
				new BackgroundImageTask(ModulePageView.getActivity(this.view), ModulePageView.getNativeLayout(this.view), ModulePageView.getModule(this.view).backgroundImage).execute();
			}
			// 加载列表
			ModulePageView.getModuleList(this.view).load(ModulePageView.getModule(this.view), ModulePageView.getActivity(this.view));
			
			// 恢复刷新状态
			ModulePageView.setRefreshing(this.view, false);
		}
		// 隐藏刷新轮动画
		ModulePageView.stopRefreshAnimation(this.view);
	}
}
