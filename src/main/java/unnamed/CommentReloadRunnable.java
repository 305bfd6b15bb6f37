package unnamed;

import cn.zhui.client2441821.view.WeShopCommentListView;

/**
 * Shows the failed reply status message on the UI thread.
 */
final class CommentReloadRunnable implements Runnable {
	private CommentReplyTask loader;
	private ReplyResult item;
	
	CommentReloadRunnable(CommentReplyTask loader, ReplyResult item)
	{
		this.loader = loader;
		this.item = item;
	}

	@Override
	public final void run()
	{
		// The status message comes from the reply result.
		WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), this.item.status.message);
	}
}
