package unnamed;

import android.content.DialogInterface;

/** Staying in the app: the exit dialog closes. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    /**
     * The listener is accepted but not kept; staying needs nothing from it.
     */
    ExitCancelListener(HtmlModeTouchListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
