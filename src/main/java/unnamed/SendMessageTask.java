package unnamed;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Sends the typed message along with the view's query parameters, then posts a result task to the
 * handler.
 */
public final class SendMessageTask implements Runnable {
    final HistoryListLoader request;

    public SendMessageTask(HistoryListLoader historyListLoader) {
        this.request = historyListLoader;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.request.listView);
            String str = WeShopMessageHistroyListView.getParams(this.request.listView).query;
            // Only the message is URL-encoded here. The query string is used as it is.
            String message = WeShopMessageHistroyListView.getInputView(this.request.listView).getText();
            String str2 = ApiConfig.getBaseUrl(activity, "")
                    + "/weshop/user/WsMsgAdd." + ApiConfig.pageExtension + "?" + str
                    + "&Msg=" + URLEncoder.encode(message)
                    + ApiConfig.getCommonParams(activity);
            MessageSendResponse response = new MessageSendResponse(HttpHelper
                    .request(activity, str2, 0, true, false));
            // A response without success posts RefreshMessagesTask, and a successful one posts
            // SendMessageErrorTask.
            if (!response.status.success) {
                WeShopMessageHistroyListView.getHandler(this.request.listView).post(new RefreshMessagesTask(this, response));
            } else {
                WeShopMessageHistroyListView.getHandler(this.request.listView).post(new SendMessageErrorTask(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
