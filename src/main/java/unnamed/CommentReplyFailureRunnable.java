/*
 * Shows the status message of a refused or failed reply through the comment list view's error
 * display, on that view's activity.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopCommentListView;

final class CommentReplyFailureRunnable implements Runnable {
	private CommentReplyTask loader;
	private ReplyResult result;
	
	CommentReplyFailureRunnable(CommentReplyTask loader, ReplyResult result)
	{
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), this.result.status.message);
	}
}
