/*
 * Runnable that the loader posts to the view's handler after a failed load. It shows an alert with
 * the exception message and Retry and Close buttons, then marks the view loaded.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ActionView;

final class ActionErrorDialog implements Runnable {
	final ActionViewLoader	owner;
	private Exception	error;

	ActionErrorDialog(final ActionViewLoader owner, final Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		try {
			AlertDialog.Builder adb = new AlertDialog.Builder(
				ActionView.getActivity(owner.view));

			adb.setIcon(R.drawable.alert_icon);

			adb.setTitle(R.string.dialog_title);
			adb.setMessage(error.getMessage());

			adb.setPositiveButton(R.string.RetryString,
				new ErrorDialogRetryListener(this));

			adb.setNegativeButton(R.string.CloseButtonString,
				new ErrorDialogExitListener(this));

			adb.show();

			// The loaded flag is set only after show() returns; if anything before it throws, the
			// empty catch swallows the error and this step is skipped.
			ActionView.setLoaded(owner.view, Boolean.valueOf(true));
		} catch (Exception ee) { }
	}
}
