package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirms a download: hands its URL to the browser. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private Context context;
    private String url;

    DownloadConfirmListener(DownloadStartListener owner, String url) {
        this.context = owner.activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
