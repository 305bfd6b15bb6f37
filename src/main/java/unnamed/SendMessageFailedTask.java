/*
 * A Runnable that shows the server's message from a failed send answer. It passes the sending
 * view's list view, and the activity found through that list view's static getActivity, to the
 * list view's static showMessage.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

final class SendMessageFailedTask implements Runnable {
    private SendMessageTask parentTask;
    private MessageSendResponse response;

    SendMessageFailedTask(SendMessageTask sendMessageTask, MessageSendResponse messageSendResponse) {
        this.parentTask = sendMessageTask;
        this.response = messageSendResponse;
    }

    public final void run() {
        WeShopMessageHistroyListView.showMessage(this.parentTask.sender.listView, WeShopMessageHistroyListView
                .getActivity(this.parentTask.sender.listView), this.response.status.message);
    }
}
