/*
 * Closes the dialog whose button was clicked and does nothing else; the runnable given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the shake error dialog. */
final class ShakeErrorDialogCancelListener implements DialogInterface.OnClickListener {
    ShakeErrorDialogCancelListener(ShakeErrorDialogRunnable runnable) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
