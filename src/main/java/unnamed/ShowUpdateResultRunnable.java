/*
 * run shows the update answer's status message as a long toast on the activity reached through the
 * task's parent adapter.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's message when it offers no update. */
final class ShowUpdateResultRunnable implements Runnable {
    private final UpdateCheckTask task;
    private final UpdateInfo info;

    ShowUpdateResultRunnable(UpdateCheckTask task, UpdateInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void run() {
        Toast.makeText(task.parent.adapter.activity, info.status.message, Toast.LENGTH_LONG).show();
    }
}
