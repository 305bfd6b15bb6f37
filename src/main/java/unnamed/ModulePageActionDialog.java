/*
 * Posted by ModulePageLoadTask when a module's status is unsuccessful; it shows that status as an
 * action dialog over the module view's activity.
 */
package unnamed;

import cn.zhui.client2441821.view.ModulePageView;

final class ModulePageActionDialog implements Runnable {
	private ModulePageLoadTask loader;
	private ActionDialogInfo result;
	
	ModulePageActionDialog(ModulePageLoadTask loader, ActionDialogInfo result) 
	{
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		this.loader.view.showActionDialog(ModulePageView.getActivity(this.loader.view), this.result);
	}
}
