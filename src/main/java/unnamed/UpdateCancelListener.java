package unnamed;

import android.content.DialogInterface;

/** Puts the start-up notice off: it shows again at the next start. */
final class UpdateCancelListener implements DialogInterface.OnClickListener {
    UpdateCancelListener(UpdateDialogTask owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is saved here, so the notice is not marked as seen.
        dialog.dismiss();
    }
}
