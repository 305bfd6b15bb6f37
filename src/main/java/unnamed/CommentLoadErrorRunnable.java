/*
 * Posted by CommentLoadTask when loading throws; when run, it hands the view's activity and the
 * exception's message to the list view's showError.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopCommentListView;

final class CommentLoadErrorRunnable implements Runnable {
	private CommentLoadTask loader;
	private Exception error;
	
	CommentLoadErrorRunnable(CommentLoadTask loader, Exception e)
	{
		this.loader = loader;
		this.error = e;
	}

	@Override
	public final void run() 
	{
		WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), this.error.getMessage());
	}
}
