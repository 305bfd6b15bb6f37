/*
 * Runs after automatic registration fails. It shows a dialog with the reason and then counts down
 * the latch from main, so that code waiting on the latch can go on without a login.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;

/** Shows why registration failed and lets the home page load without a login. */
final class RegisterErrorTask implements Runnable {
    private AutoRegisterTask task;

    RegisterErrorTask(AutoRegisterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A null result means no answer was parsed, so a no-connection text takes the place of the
        // server's status message.
        String message = task.result == null ? task.context.getString(R.string.str_message_no_connection)
                : task.result.status.message;
        new AlertDialog.Builder(task.context).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title)
                .setMessage(message).setNegativeButton(R.string.CloseButtonString, null).show();
        // The countdown comes right after show returns, not when the user closes the dialog.
        main.getLatch().countDown();
    }
}
