/*
 * Posted by CommentLoadTask on an unsuccessful status; the message is read from the view's current
 * comment page at run time, not when posted.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopCommentListView;

/**
 * Shows the failure message from the loaded page's status.
 */
final class CommentLoadFailureRunnable implements Runnable {
	private CommentLoadTask loader;
	
	CommentLoadFailureRunnable(CommentLoadTask loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run() 
	{
		WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), WeShopCommentListView.getCommentPage(this.loader.view).status.message);
	}
}
