/*
 * Close-button handler of the load error dialog. It finishes the activity hosting the action view,
 * reached through the dialog's owning loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.ActionView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
	private ActionErrorDialog	owner;

	ErrorDialogExitListener(final ActionErrorDialog owner) {
		this.owner = owner;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		ActionView.getActivity(owner.owner.view).finish();
	}
}
