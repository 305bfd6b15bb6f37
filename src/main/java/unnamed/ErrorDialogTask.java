/*
 * Runs on the UI thread and shows an error's message in a dialog. Its retry button restarts the
 * main content load through RetryOnErrorClickListener, and its exit button is handled by
 * ErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;

public final class ErrorDialogTask implements Runnable {
    /**
     * Package-visible so the button listeners can reach the activity through this task.
     */
    final main activity;
    private Exception error;

    public ErrorDialogTask(main main, Exception exception) {
        this.activity = main;
        this.error = exception;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        AlertDialog.Builder dialogBuilder = builder.setIcon(R.drawable.ic_launcher).setTitle(R.string.str_title_download_confirm).setMessage(this.error.getMessage()).setPositiveButton(R.string.str_button_retry, new RetryOnErrorClickListener(this)).setNegativeButton(R.string.str_button_exit, new ErrorCancelListener(this));
        dialogBuilder.show();
    }
}
