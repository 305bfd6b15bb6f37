package unnamed;

import cn.zhui.client2441821.view.CommodityDetailPageView;

final class CommodityPostRunnable
    implements Runnable
{
	
	private CommodityLoadRunnable runnable;
	private ActionDialogInfo result;

    CommodityPostRunnable(CommodityLoadRunnable loadRunnable, ActionDialogInfo actiondialoginfo)
    {
    	runnable = loadRunnable;
    	result = actiondialoginfo;
    }

    /**
     * Shows the failed status on the UI thread.
     */
    public final void run()
    {
    	runnable.view.showStatus(CommodityDetailPageView.getActivity(runnable.view), result);
    }
}
