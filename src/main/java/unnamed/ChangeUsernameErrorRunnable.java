/*
 * Toasts the message of the exception a user name change threw, for a long duration, on the
 * activity reached through task.clickListener.parentView.
 */
package unnamed;

import android.widget.Toast;

/** Shows why a user name change could not be sent. */
final class ChangeUsernameErrorRunnable implements Runnable {
    private final ChangeUsernameTask task;
    private final Exception error;

    ChangeUsernameErrorRunnable(ChangeUsernameTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // String.valueOf turns a null exception message into the text "null" instead of failing.
        Toast.makeText(task.clickListener.parentView.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
    }
}
