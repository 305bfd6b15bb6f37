package unnamed;

import android.content.DialogInterface;

/** Exit button of the home load's error dialog: closes the app's start screen. */
final class ErrorCancelListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask owner;

    ErrorCancelListener(ErrorDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only finishes the activity; the alert button dismisses its dialog itself.
        owner.activity.finish();
    }
}
