/*
 * Runs on the thread started by LogisticItemClickListener and loads logistic info for the clicked
 * item's actionParam. It dismisses the loading dialog and posts a LogisticResultTask with the
 * response to the view's handler.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopLogisticView;

final class LogisticFetchTask implements Runnable {
    final LogisticItemClickListener clickHandler;

    LogisticFetchTask(LogisticItemClickListener logisticItemClickListener) {
        this.clickHandler = logisticItemClickListener;
    }

    public final void run() {
        try {
            LogisticResponse response = ContentUtil.loadLogisticInfo(WeShopLogisticView.getActivity(this.clickHandler.logisticView), this.clickHandler.item.actionParam);
            WeShopLogisticView.getLoadingDialog(this.clickHandler.logisticView).dismiss();
            WeShopLogisticView.getHandler(this.clickHandler.logisticView).post(new LogisticResultTask(this, response));
        } catch (Exception e) {
            // On failure the dialog is still dismissed, but nothing is posted, so the list keeps
            // its earlier rows.
            WeShopLogisticView.getLoadingDialog(this.clickHandler.logisticView).dismiss();
            e.printStackTrace();
        }
    }
}
