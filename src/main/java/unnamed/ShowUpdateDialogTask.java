/*
 * Builds an update dialog with the given message. Its positive button is wired to this object,
 * whose onClick opens the stored URL with an ACTION_VIEW intent. The negative button has no
 * listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2441821.R;

/** Shows the new version with its detail; Download opens its link. */
final class ShowUpdateDialogTask implements Runnable, DialogInterface.OnClickListener {
    private final UpdateCheckTask task;
    private final String message;
    private final String url;

    ShowUpdateDialogTask(UpdateCheckTask task, String message, String url) {
        this.task = task;
        this.message = message;
        this.url = url;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(task.parent.adapter.activity).setTitle(R.string.option_update).setMessage(message)
                .setPositiveButton(R.string.update_download, this).setNegativeButton(2131165222, null).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        task.parent.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
