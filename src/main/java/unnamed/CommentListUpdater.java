/*
 * Merges the comment page just loaded into the comment list view's shared comment list and
 * refreshes the ListView. A first load empties the list before the page's items are appended in
 * order. Page 1 gets a new CommentListAdapter over that list, while later pages only notify the
 * existing adapter. The loading flag is cleared at the end on every path, including an empty page.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopCommentListView;

import java.util.Iterator;

// 评论列表数据更新线程
public final class CommentListUpdater implements Runnable {
	// 评论列表View对象
	private WeShopCommentListView view;
	
	public CommentListUpdater(WeShopCommentListView view)
	{
		// 引用关联
		this.view = view;
	}

	public final void run() 
	{
		// 如果是第一次加载
		if(WeShopCommentListView.isFirstLoad(this.view))
		{
			// 清除所有列表项
			WeShopCommentListView.getComments(this.view).clear();
		}
		// 如果新加载的数据项列表不为空
		if(WeShopCommentListView.getCommentPage(this.view).items.size() > 0)
		{
			// 向列表数据中添加新的数据项
			Iterator iterator = WeShopCommentListView.getCommentPage(this.view).items.iterator();
			while(iterator.hasNext())
			{
				CommentItem item = (CommentItem)iterator.next();
				WeShopCommentListView.getComments(this.view).add(item);
			}
			// 如果不是第一页
			if(WeShopCommentListView.getPageIndex(this.view) > 1)
			{
				// 通知系统列表所有数据发生变化
				WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
			}
			// 否则
			else
			{
				// 设置列表数据
				WeShopCommentListView.setAdapter(this.view, new CommentListAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getInflater(this.view), WeShopCommentListView.getComments(this.view)));
				// The new adapter is stored in the view first and then read back, so later pages
				// notify this same instance.
				WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
			}
		}
		// 取消刷新状态
		WeShopCommentListView.setLoading(this.view, false);
	}
}
