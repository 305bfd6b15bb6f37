/*
 * Dialog button handler that retries the main content load by marking a load in progress on the
 * host activity and running its load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.main;

final class RetryLoadClickListener implements DialogInterface.OnClickListener {
    private ConnectErrorOwner owner;

    RetryLoadClickListener(ConnectErrorOwner connectErrorOwner) {
        this.owner = connectErrorOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ContentUtil.logInfo("loadContent Start 5");
        // The flag is set before the thread starts, so it is already true when the task runs.
        main.setLoadInProgress(this.owner.host.activity, true);
        new Thread(main.getLoadTask(this.owner.host.activity)).start();
    }
}
