/*
 * Retry-button handler of the load error dialog. It shows the view's loading dialog again and
 * reruns the view's loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.ActionView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private ActionErrorDialog owner;

	ErrorDialogRetryListener(final ActionErrorDialog owner) {
		this.owner = owner;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		ActionView.loadingDialogOf(owner.owner.view).show();

		(new Thread(ActionView.loaderOf(owner.owner.view))).start();
	}
}
