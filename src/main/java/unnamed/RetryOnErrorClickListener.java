/*
 * Retry button for ErrorDialogTask's dialog. It sets the main activity's load-in-progress flag and
 * reruns its content load task on a new thread, as RetryLoadClickListener does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.main;

final class RetryOnErrorClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask owner;

    RetryOnErrorClickListener(ErrorDialogTask errorDialogTask) {
        this.owner = errorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ContentUtil.logInfo("loadContent Start 4");
        main.setLoadInProgress(this.owner.activity, true);
        new Thread(main.getLoadTask(this.owner.activity)).start();
    }
}
