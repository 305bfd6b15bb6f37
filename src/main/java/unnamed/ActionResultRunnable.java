/*
 * Shows the outcome of an action: with no result or no follow-up actions it pops a plain alert
 * with the stored message, otherwise it hands the result and its first action to
 * AlertDialogActivity and waits for that activity's result.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.AlertDialogActivity;

import java.io.Serializable;

final class ActionResultRunnable
        implements Runnable {
    private ActionDialogInfo result;
    private Activity activity;
    private String message;

    ActionResultRunnable(ActionDialogInfo result, Activity activity,
                         String message) {
        this.result = result;
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        // A null result, a null list and an empty list all take the plain-alert path, so
        // actions.get(0) below is only reached when at least one action exists.
        if ((this.result == null) || (this.result.actions == null) || (this.result.actions.size() <= 0)) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity)
                    .setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title)
                    .setMessage(this.message);
            localBuilder.setNegativeButton(R.string.CloseButtonString, new DialogCancelListener(this));
            localBuilder.show();
            return;
        }
        Intent localIntent = new Intent(this.activity, AlertDialogActivity.class);
        localIntent.putExtra("ReturnCode", this.result.message);
        localIntent.putExtra("Status", this.result.success);
        // The first action goes out twice, its uiControl as its own extra and the whole item as a
        // Serializable, so ActionItem has to be serializable.
        localIntent.putExtra("UIControl",
                ((ActionItem) this.result.actions.get(0)).uiControl);
        localIntent.putExtra("ActionItem",
                (Serializable) this.result.actions.get(0));
        this.activity.startActivityForResult(localIntent, 60234);
    }
}
