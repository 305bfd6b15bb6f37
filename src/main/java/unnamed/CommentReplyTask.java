/*
 * The reply text is read in the constructor, on the thread that creates the task; run makes the
 * request and hands the outcome to the view's handler for display.
 */
package unnamed;

import org.json.JSONObject;

import cn.zhui.client2441821.view.WeShopCommentListView;

/** Sends the reply input's text; the stored comment goes to the top of the list, a refusal shows. */
public final class CommentReplyTask implements Runnable {
    final WeShopCommentListView view;
    private final String content;

    public CommentReplyTask(WeShopCommentListView view) {
        this.view = view;
        this.content = WeShopCommentListView.getReplyInput(view).getText().toString();
    }

    @Override
    public void run() {
        ReplyResult result;
        try {
            result = ContentUtil.replyComment(WeShopCommentListView.getActivity(view),
                    WeShopCommentListView.getActionItem(view).actionParam, content);
        } catch (Exception e) {
            // A thrown exception is folded into a ReplyResult carrying the exception's message, so
            // both outcomes reach the view's handler the same way.
            result = new ReplyResult(new JSONObject());
            result.status.message = String.valueOf(e.getMessage());
        }
        WeShopCommentListView.getHandler(view).post(result.status.success
                ? new CommentInsertRunnable(this, result) : new CommentReplyFailureRunnable(this, result));
    }
}
