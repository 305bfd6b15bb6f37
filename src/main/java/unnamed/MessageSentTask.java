package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

/** Posted when a message was sent: the input clears and the conversation reloads with it. */
final class MessageSentTask implements Runnable {
    private final SendMessageTask task;

    /**
     * The response is not kept; only the sender's list view is used.
     */
    MessageSentTask(SendMessageTask task, MessageSendResponse response) {
        this.task = task;
    }

    public void run() {
        // This changes views, so it must run on the UI thread.
        WeShopMessageHistroyListView.getInputView(task.sender.listView).setText("");
        task.sender.listView.reload();
    }
}
