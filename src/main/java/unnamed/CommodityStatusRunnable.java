/*
 * Posted to the UI handler when a page request returns a failed status. It passes that status,
 * with the view's activity, to the detail view's showStatus.
 */
package unnamed;

import cn.zhui.client2441821.view.CommodityDetailPageView;

final class CommodityStatusRunnable
    implements Runnable
{
	
	private CommodityLoadRunnable runnable;
	private ActionDialogInfo status;

    CommodityStatusRunnable(CommodityLoadRunnable loadRunnable, ActionDialogInfo status)
    {
    	runnable = loadRunnable;
    	this.status = status;
    }

    public final void run()
    {
    	runnable.view.showStatus(CommodityDetailPageView.getActivity(runnable.view), status);
    }
}
