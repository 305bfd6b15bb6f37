package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

/**
 * Shows the response message on the history view.
 */
final class RefreshMessagesTask implements Runnable {
    private SendMessageTask parentTask;
    private MessageSendResponse response;

    RefreshMessagesTask(SendMessageTask sendMessageTask, MessageSendResponse messageSendResponse) {
        this.parentTask = sendMessageTask;
        this.response = messageSendResponse;
    }

    public final void run() {
        WeShopMessageHistroyListView.showMessage(this.parentTask.request.listView, WeShopMessageHistroyListView
                .getActivity(this.parentTask.request.listView), this.response.status.message);
    }
}
