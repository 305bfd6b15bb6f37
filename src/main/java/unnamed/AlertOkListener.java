package unnamed;

import android.content.DialogInterface;

/** The OK of a page's JavaScript alert: closes it. */
final class AlertOkListener implements DialogInterface.OnClickListener {
    /**
     * The client argument is not kept; only the dialog is used.
     */
    AlertOkListener(FileChooserChromeClient client) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
