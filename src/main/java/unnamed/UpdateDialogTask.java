/*
 * Shows an update notice dialog with the given message. A non-empty URL uses install confirm and
 * cancel button texts, and an empty URL switches both to the clear texts. The confirm button is
 * handled by UpdateConfirmListener, which reads url, lastId and lastCheckDate from this task. The
 * cancel button is handled by UpdateCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;

public final class UpdateDialogTask implements Runnable {
    final main activity;
    /**
     * Package-visible, like lastId and url, so the button listeners can read it.
     */
    final String lastCheckDate;
    final String lastId;
    private String message;
    final String url;

    public UpdateDialogTask(main main, String url, String message, String lastId, String lastCheckDate) {
        this.activity = main;
        this.url = url;
        this.message = message;
        this.lastId = lastId;
        this.lastCheckDate = lastCheckDate;
    }

    @Override
    public final void run() {
        String positiveText = this.activity.getString(R.string.str_button_install_confirm);
        String negativeText = this.activity.getString(R.string.str_button_install_cancel);
        if (this.url.equals("")) {
            positiveText = this.activity.getString(R.string.str_button_clear_confirm);
            negativeText = this.activity.getString(R.string.str_button_clear_cancel);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_title_update_confirm).setMessage(this.message).setPositiveButton(positiveText, new UpdateConfirmListener(this)).setNegativeButton(negativeText, new UpdateCancelListener(this));
        builder.show();
    }
}
