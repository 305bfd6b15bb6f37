/*
 * Holds the server's answer to a password change and, when run, shows it in a long toast on the
 * activity reached through task.clickListener.parentView.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class ChangePasswordResultRunnable implements Runnable {
    private final ChangePasswordTask task;
    private final String message;

    ChangePasswordResultRunnable(ChangePasswordTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(task.clickListener.parentView.activity, message, Toast.LENGTH_LONG).show();
    }
}
