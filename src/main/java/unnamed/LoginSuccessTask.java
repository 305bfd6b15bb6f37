/*
 * LoginRequestTask posts this after it has stored the login data. It shows the server's status
 * message as a short toast, then finishes the login activity so the screen closes.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.view.WeShopLoginView;

final class LoginSuccessTask implements Runnable {
    private LoginResult result;
    private LoginRequestTask task;

    LoginSuccessTask(LoginRequestTask loginRequestTask, LoginResult loginResult) {
        this.task = loginRequestTask;
        this.result = loginResult;
    }

    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.task.clickListener.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(this.task.clickListener.loginView).finish();
    }
}
