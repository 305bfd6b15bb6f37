/*
 * Posted by PersonDetailLoadTask when the detail's status is unsuccessful; it shows that status as
 * an action dialog over the detail view's activity.
 */
package unnamed;

import cn.zhui.client2441821.view.PersonDetailPageView;

final class PersonDetailFailedRunnable implements Runnable {
	private PersonDetailLoadTask loader;
	private ActionDialogInfo result;
	
	PersonDetailFailedRunnable(PersonDetailLoadTask loader, ActionDialogInfo result) 
	{
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		this.loader.view.showActionDialog(PersonDetailPageView.getActivity(this.loader.view), this.result);
	}
}
