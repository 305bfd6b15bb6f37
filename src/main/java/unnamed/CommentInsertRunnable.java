/*
 * Applies a successful comment reply to the comment list view. It hides the soft keyboard and
 * resets the reply box's text, background and focus. It then puts the reply's comment at position
 * 0 and tells the adapter. Because it changes views and the adapter's list, it belongs on the UI
 * thread.
 */
package unnamed;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopCommentListView;

final class CommentInsertRunnable implements Runnable {
	private CommentReplyTask loader;
	private ReplyResult result;
	
	CommentInsertRunnable(CommentReplyTask loader, ReplyResult result)
	{
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() 
	{
		// 隐藏软键盘
		WeShopCommentListView.getInputManager(this.loader.view).hideSoftInputFromWindow(WeShopCommentListView.getReplyInput(this.loader.view).getWindowToken(), 0);						
		// 清空内容
		WeShopCommentListView.getReplyInput(this.loader.view).setText("");
		// 设置默认背景
		WeShopCommentListView.getReplyInput(this.loader.view).setBackgroundResource(R.drawable.bg_reply);
		// 清除焦点
		WeShopCommentListView.getReplyInput(this.loader.view).clearFocus();
		// 将当前回复内容添加到列表头部
		WeShopCommentListView.getComments(this.loader.view).add(0, this.result.comment);
		// 更新列表
		WeShopCommentListView.getAdapter(this.loader.view).notifyDataSetChanged();
	}
}
