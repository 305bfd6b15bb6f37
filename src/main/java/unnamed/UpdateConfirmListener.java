/*
 * Positive button for UpdateDialogTask. It saves the notice's last id and check date as
 * NotifyLastID and NotifyLastCheckDate, then opens the URL with ACTION_VIEW when the URL is not
 * empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2441821.main;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    private UpdateDialogTask owner;

    UpdateConfirmListener(UpdateDialogTask updateDialogTask) {
        this.owner = updateDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        main.getPrefs().putString("NotifyLastID", this.owner.lastId);
        main.getPrefs().putString("NotifyLastCheckDate", this.owner.lastCheckDate);
        // An empty URL opens nothing; only the two saved values are written.
        if (!this.owner.url.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.url));
            this.owner.activity.startActivity(intent);
        }
    }
}
