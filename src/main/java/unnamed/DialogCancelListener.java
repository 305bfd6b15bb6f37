package unnamed;

import android.content.DialogInterface;

/** Close button of the plain result alert. */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * The owner is accepted but not kept; the button only closes the dialog.
     */
    DialogCancelListener(ActionResultRunnable owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
