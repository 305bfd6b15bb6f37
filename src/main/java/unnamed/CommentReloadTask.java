/*
 * Reloads the list from page 1 of the credit comments, whatever the action type, with page size
 * 20. Only a successful status changes anything. On failure or an exception the list stays as it
 * was, and the page index is never touched.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopCommentListView;

// 重新加载评论数据的线程
public final class CommentReloadTask implements Runnable {
	// 评论列表View对象
	private WeShopCommentListView view;
	
	public CommentReloadTask(WeShopCommentListView view) 
	{
		// 引用关联
		this.view = view;
	}

	public final void run() 
	{
		try {
			// 加载第一页
			CommentPage temp = ContentUtil.loadCreditComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
			// 如果当前评论数据的状态为成功
			if(temp.status.success)
			{
				// 清除列表项, on the UI thread, where the list's adapter reads them
				final WeShopCommentListView listView = this.view;
				// The clear is posted, so it runs later on the UI thread, while setCommentPage and
				// updateList below run on this thread right away.
				WeShopCommentListView.getHandler(this.view).post(new Runnable() {
					public void run() {
						WeShopCommentListView.getComments(listView).clear();
						WeShopCommentListView.getAdapter(listView).notifyDataSetChanged();
					}
				});
				// 更新数据
				WeShopCommentListView.setCommentPage(this.view, temp);
				WeShopCommentListView.updateList(this.view);
			}
		} catch (Exception e) {
			// 如果出现异常，进行异常捕捉
			e.printStackTrace();
		}
	}
}
