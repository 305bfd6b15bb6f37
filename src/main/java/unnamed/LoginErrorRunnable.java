/*
 * Shows an exception's message as a long toast on the activity reached through the login task's
 * click listener and its parent view.
 */
package unnamed;

import android.widget.Toast;

/** Shows why a login could not be sent. */
final class LoginErrorRunnable implements Runnable {
    private final LoginTask task;
    private final Exception error;

    LoginErrorRunnable(LoginTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(task.clickListener.parentView.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
    }
}
