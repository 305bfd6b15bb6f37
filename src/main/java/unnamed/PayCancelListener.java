package unnamed;

import android.content.DialogInterface;

/** Leaves the pay plugin's question without paying. */
final class PayCancelListener implements DialogInterface.OnClickListener {
    PayCancelListener(PayOrderTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses; the task passed in is not kept.
        dialog.dismiss();
    }
}
