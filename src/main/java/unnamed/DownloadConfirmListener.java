/*
 * Hands a download URL to the system once the dialog is confirmed: each constructor takes the
 * context from its owner, and onClick starts an ACTION_VIEW intent for the parsed URL.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The confirmed download: its URL goes to the system, which downloads or opens it. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final String url;

    /**
     * Takes its context from the owner's content view, not from an activity field.
     */
    DownloadConfirmListener(ContentShowDownloadListener owner, String url) {
        this.context = owner.contentView.context;
        this.url = url;
    }

    DownloadConfirmListener(DownloadStartListener owner, String url) {
        this.context = owner.activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any app that handles a view intent for this URL may receive it and decide whether to
        // download or display it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
