/*
 * Holds the server's answer to a user name change and, when run, shows it in a long toast on the
 * activity reached through task.clickListener.parentView.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a user name change. */
final class ChangeUsernameResultRunnable implements Runnable {
    private final ChangeUsernameTask task;
    private final String message;

    ChangeUsernameResultRunnable(ChangeUsernameTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(task.clickListener.parentView.activity, message, Toast.LENGTH_LONG).show();
    }
}
