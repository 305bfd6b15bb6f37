/*
 * Handles a click on the account option by reading the stored user name and showing a dialog with
 * it. The positive button hands off to ManageAccountDialogListener, and the negative one only
 * dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** Option menu "Account manager": shows the user name and offers to manage the account. */
final class AccountManagerHost implements View.OnClickListener {
    final OptionListAdapter host;

    AccountManagerHost(OptionListAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Reads "username" from the "login" preferences. An empty name still shows the dialog.
        String username = host.activity.getSharedPreferences("login", 0).getString("username", "");
        new AlertDialog.Builder(host.activity).setIcon(2130837662).setTitle(2131165280)
                .setMessage(host.activity.getString(2131165350) + "：" + username)
                .setPositiveButton(2131165221, new ManageAccountDialogListener(this))
                .setNegativeButton(2131165222, null).show();
    }
}
