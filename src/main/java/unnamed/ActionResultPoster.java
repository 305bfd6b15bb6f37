/*
 * Runnable posted to the view's handler when a form load returns an unsuccessful status. On the UI
 * thread it shows that status and marks the view loaded.
 */
package unnamed;

import cn.zhui.client2441821.view.ActionView;

final class ActionResultPoster implements Runnable {
	private ActionViewLoader	owner;
	private ActionDialogInfo	result;

	ActionResultPoster(final ActionViewLoader owner,
		final ActionDialogInfo result)
	{
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		owner.view.showResult(result);
		ActionView.setLoaded(owner.view, Boolean.valueOf(true));
	}
}
