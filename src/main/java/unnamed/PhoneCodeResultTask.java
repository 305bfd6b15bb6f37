/*
 * PhoneCodeRequestTask posts this with the failed ActionDialogInfo. It passes the message to
 * WeShopLoginView.showMessage with the login activity.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopLoginView;

/**
 * Runs on the login view's handler to show the failure message.
 */
final class PhoneCodeResultTask implements Runnable {
    private ActionDialogInfo result;
    private PhoneCodeRequestTask task;

    PhoneCodeResultTask(PhoneCodeRequestTask phoneCodeRequestTask,
            ActionDialogInfo actionDialogInfo) {
        this.task = phoneCodeRequestTask;
        this.result = actionDialogInfo;
    }

    public final void run() {
        WeShopLoginView.showMessage(this.task.clickListener.loginView, WeShopLoginView
                .getActivity(this.task.clickListener.loginView), this.result.message);
    }
}
