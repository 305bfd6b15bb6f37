/*
 * Posted by LogisticResultTask when a response is not successful. It shows that response's status
 * message through WeShopLogisticView.showMessage, reaching the view through the fetch task and the
 * click listener.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopLogisticView;

final class LogisticErrorTask implements Runnable {
    private LogisticResultTask parentTask;

    LogisticErrorTask(LogisticResultTask logisticResultTask) {
        this.parentTask = logisticResultTask;
    }

    public final void run() {
        WeShopLogisticView.showMessage(this.parentTask.parentTask.clickHandler.logisticView,
                WeShopLogisticView.getActivity(this.parentTask.parentTask.clickHandler.logisticView),
                this.parentTask.response.status.message);
    }
}
