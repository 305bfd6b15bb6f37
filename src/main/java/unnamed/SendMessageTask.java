/*
 * Runs on its own thread and sends the text in the history view's input field as a new message. It
 * uses the query from the view's params and appends the common parameters, then posts the outcome
 * to the view's handler.
 */
package unnamed;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable {
    final MessageSender sender;

    public SendMessageTask(MessageSender messageSender) {
        this.sender = messageSender;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.sender.listView);
            String query = WeShopMessageHistroyListView.getParams(this.sender.listView).query;
            String message = WeShopMessageHistroyListView.getInputView(this.sender.listView).getText();
            // URLEncoder escapes the message, so spaces, '&' or '=' in the text cannot split it
            // into extra query parameters.
            String url = ApiConfig.getBaseUrl(activity, "")
                    + "/weshop/user/WsMsgAdd." + ApiConfig.pageExtension + "?" + query
                    + "&Msg=" + URLEncoder.encode(message)
                    + ApiConfig.getCommonParams(activity);
            MessageSendResponse response = new MessageSendResponse(HttpHelper
                    .request(activity, url, 0, true, false));
            // A response without success posts SendMessageFailedTask, and a successful one posts
            // MessageSentTask.
            if (!response.status.success) {
                WeShopMessageHistroyListView.getHandler(this.sender.listView).post(new SendMessageFailedTask(this, response));
            } else {
                WeShopMessageHistroyListView.getHandler(this.sender.listView).post(new MessageSentTask(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
