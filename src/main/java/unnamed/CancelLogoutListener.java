package unnamed;

import android.content.DialogInterface;

/** A button of the user info dialogs that only closes the dialog. */
final class CancelLogoutListener implements DialogInterface.OnClickListener {
    /**
     * The listener argument is not kept.
     */
    CancelLogoutListener(UserInfoClickListener listener) {
    }

    /**
     * Does nothing. An AlertDialog button dismisses its dialog by itself.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
