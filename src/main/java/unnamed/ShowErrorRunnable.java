/*
 * Shows the exception's message as a long toast over the activity reached through the update task;
 * a null message shows as the text "null".
 */
package unnamed;

import android.widget.Toast;

/** Shows why the update check failed. */
final class ShowErrorRunnable implements Runnable {
    private final UpdateCheckTask task;
    private final Exception error;

    ShowErrorRunnable(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(task.parent.adapter.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
    }
}
