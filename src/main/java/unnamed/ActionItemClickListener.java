/*
 * Handles a choice in a dialog whose entries are the result's actions, then an optional retry
 * entry, with a last entry that closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.ActionView;

public final class ActionItemClickListener
	implements DialogInterface.OnClickListener
{
	private ActionView		view;
	private ActionDialogInfo	result;
	private CharSequence[]		items;

	public ActionItemClickListener(final ActionView view,
		final ActionDialogInfo result, final CharSequence[] items)
	{
		this.view = view;
		this.result = result;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 2 actions and retry allowed, choices 0 and 1 dispatch, 2 restarts the
		// loader, and 3, the last of 4 items, finishes the activity.
		if ( which < result.actions.size() ) {
			ActionDispatcher.dispatch(ActionView.getActivity(view),
				(ActionItem)result.actions.get(which), null);
		} else if ( (which == result.actions.size()) && !result.noRetry ) {
			/* Entry right after the actions: retry loading */
			ActionView.loadingDialogOf(view).show();

			(new Thread(ActionView.loaderOf(view))).start();
		} else if ( which == items.length - 1 ) {
			ActionView.getActivity(view).finish();
		}
	}
}
