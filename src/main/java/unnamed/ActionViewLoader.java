/*
 * Loads the form for the view's current item off the UI thread and routes the outcome through the
 * view's handler. A successful status shows the form, an unsuccessful one posts an
 * ActionResultPoster, and an exception posts an ActionErrorDialog.
 */
package unnamed;

import cn.zhui.client2441821.view.ActionView;

public final class ActionViewLoader implements Runnable {
	final ActionView	view;

	public ActionViewLoader(final ActionView view) {
		this.view = view;
	}

	public final void run() {
		try {
			ActionView.setFormList(view, ContentUtil.loadForm(ActionView.getActivity(view),
				ActionView.getCurrentItem(view).zid,
				ActionView.getCurrentItem(view).actionId,
				ActionView.getCurrentItem(view).sourceId,
				ActionView.getCurrentItem(view).actionParam,
				ActionView.getCurrentItem(view),
				false
			));

			// The dialog is dismissed before the status check, so it closes whatever the outcome;
			// the catch below dismisses it too.
			ActionView.loadingDialogOf(view).dismiss();

			// On success the form is shown (showForm posts it to the handler) and the loaded flag
			// set.
			if ( ActionView.formListOf(view).status.success ) {
				ActionView.showForm(view);
				ActionView.setLoaded(view, Boolean.valueOf(true));
				return;
			}

			ActionDialogInfo dres = ActionView.formListOf(view).status;
			view.handler.post(new ActionResultPoster(this, dres));
		} catch (Exception ee) {
			ActionView.loadingDialogOf(view).dismiss();

			view.handler.post(new ActionErrorDialog(this, ee));
		}
	}
}
