/*
 * LoginRequestTask posts this to the login view's handler when a login fails. It shows the
 * result's status message as a short toast on the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.view.WeShopLoginView;

/**
 * Shows the failure message. The login screen stays open.
 */
final class LoginFailTask implements Runnable {
    private LoginResult result;
    private LoginRequestTask task;

    LoginFailTask(LoginRequestTask loginRequestTask, LoginResult loginResult) {
        this.task = loginRequestTask;
        this.result = loginResult;
    }

    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
