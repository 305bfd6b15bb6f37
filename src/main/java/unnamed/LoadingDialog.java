/*
 * Builds the progress dialog that shows the loading string. Only create sets the message and the
 * cancel setting; the bare constructor sets neither.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2441821.R;

/** The "loading" dialog that a task shows while it works. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // Cancelable, so the back key closes it.
        dialog.setCancelable(true);
        return dialog;
    }
}
