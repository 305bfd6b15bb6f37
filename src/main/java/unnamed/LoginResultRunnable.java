/*
 * Shows the status message of a login answer as a long toast on the activity reached through the
 * login task's click listener.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's message when a login is refused. */
final class LoginResultRunnable implements Runnable {
    private final LoginTask task;
    private final ApiResult result;

    LoginResultRunnable(LoginTask task, ApiResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // result.status must be non-null here, or run throws.
        Toast.makeText(task.clickListener.parentView.activity, result.status.message, Toast.LENGTH_LONG).show();
    }
}
