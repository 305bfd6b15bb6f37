package unnamed;

import cn.zhui.client2441821.view.WeShopCommentListView;

/**
 * Despite its name, this shows the failure message from the loaded page's status.
 */
final class CommentLoadSuccessRunnable implements Runnable {
	private CommentLoadTask loader;
	
	CommentLoadSuccessRunnable(CommentLoadTask loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run() 
	{
		// Reads the status of the page most recently stored on the view.
		WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), WeShopCommentListView.getCommentPage(this.loader.view).status.message);
	}
}
