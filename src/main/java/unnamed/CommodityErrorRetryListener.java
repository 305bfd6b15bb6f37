/*
 * Retry button of the load error dialog. It shows the view's loading dialog again and reruns the
 * view's load runnable on a new thread, so the request does not run on the clicking thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.CommodityDetailPageView;

final class CommodityErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{
	private CommodityErrorRunnable parent;
	
	CommodityErrorRetryListener(CommodityErrorRunnable commodityerrorrunnable)
    {
    	parent = commodityerrorrunnable;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        CommodityDetailPageView.getLoadingDialog(parent.runnable.view).show();
        Thread thread = new Thread(CommodityDetailPageView.getLoadRunnable(parent.runnable.view));
        thread.start();
    }
}
