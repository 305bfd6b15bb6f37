/*
 * Handles a click on an option row by opening a confirmation dialog on the adapter's activity. Its
 * positive button hands this object to LogoutDialogListener, and its negative button has no
 * listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** Option menu "Log out": asks before logging out of the shop. */
final class OptionListDialogHost implements View.OnClickListener {
    final OptionListAdapter host;

    OptionListDialogHost(OptionListAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(host.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165375)
                .setPositiveButton(2131165221, new LogoutDialogListener(this))
                .setNegativeButton(2131165222, null).show();
    }
}
