/*
 * When run, builds an alert with the failure message; Retry goes to a RetryLoadClickListener
 * holding this object, and Exit comes back to onClick here, which finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;

/** Shows the message of a home page answer whose status failed, with Retry and Exit. */
public final class ConnectErrorOwner implements Runnable, DialogInterface.OnClickListener {
    final main.Loader host;
    private String message;

    public ConnectErrorOwner(main.Loader host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(host.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title)
                .setMessage(message).setPositiveButton(R.string.str_button_retry, new RetryLoadClickListener(this))
                .setNegativeButton(R.string.str_button_exit, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the Exit button uses this object as its listener, so the pressed button is not
        // checked.
        host.activity.finish();
    }
}
