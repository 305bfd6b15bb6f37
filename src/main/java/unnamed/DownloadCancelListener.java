package unnamed;

import android.content.DialogInterface;

/** The refused download: the dialog closes and nothing else happens. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
    /**
     * Either owner is accepted and dropped; both get the same close-only behaviour.
     */
    DownloadCancelListener(ContentShowDownloadListener owner) {
    }

    DownloadCancelListener(DownloadStartListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
