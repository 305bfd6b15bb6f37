/*
 * Fetches one page of 20 comments for the list view's action and feeds it into the view's shared
 * paging state. The page index must already point at the wanted page. On success it updates page
 * count, total count and the last-page flag, then calls updateList. A failed status or any
 * exception steps the index back, clears loading and posts an error runnable to the view's
 * handler.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView view;
	
	public CommentLoadTask(WeShopCommentListView view) 
	{
		this.view = view;
	}

	public final void run()
	{
		// 置刷新状态
		WeShopCommentListView.setLoading(this.view, true);
		// Action type 222 takes loadCreditComments and any other type takes loadComments. A null
		// page throws on the status read and lands in the catch below.
		try {
			// 如果动作代码为222
			if(WeShopCommentListView.getActionItem(this.view).actionType == 222)
			{
				// 加载诚信数据
				WeShopCommentListView.setCommentPage(this.view, ContentUtil.loadCreditComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getPageIndex(this.view), 20));
			}
			else 
			{
				// 加载评论数据
				WeShopCommentListView.setCommentPage(this.view, ContentUtil.loadComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getPageIndex(this.view), 20));
			}
			// 如果加载结果不成功
			if(!WeShopCommentListView.getCommentPage(this.view).status.success)
			{
				// The page did not load: its index goes back and loading ends, so "more" asks for it again.
				WeShopCommentListView.setPageIndex(this.view, WeShopCommentListView.getPageIndex(this.view) - 1);
				WeShopCommentListView.setLoading(this.view, false);
				// 执行错误提示线程
				WeShopCommentListView.getHandler(this.view).post(new CommentLoadFailureRunnable(this));
			}
			else
			{
				// 更新总页数
				WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getCommentPage(this.view).paging.pageCount);
				// 更新评论总数
				WeShopCommentListView.setTotalCount(this.view, WeShopCommentListView.getCommentPage(this.view).paging.totalCount);
				// 判断当前加载页码是否是最后一页
				if(WeShopCommentListView.getPageIndex(this.view) == WeShopCommentListView.getPageCount(this.view))
				{
					// Example: index 3 with pageCount 3 marks the last page; index 2 of 3 clears
					// the mark.
					WeShopCommentListView.getListView(this.view).lastPage = true;
				}
				else
				{
					WeShopCommentListView.getListView(this.view).lastPage = false;
				}
				// 更新列表数据
				WeShopCommentListView.updateList(this.view);
			}
		} catch (Exception e) {
			WeShopCommentListView.setPageIndex(this.view, WeShopCommentListView.getPageIndex(this.view) - 1);
			// 取消刷新状态
			WeShopCommentListView.setLoading(this.view, false);
			// 执行错误提示线程
			WeShopCommentListView.getHandler(this.view).post(new CommentLoadErrorRunnable(this, e));
		}
	}
}
