/*
 * Close button of the load error dialog. It reaches the detail view through the error runnable and
 * its load runnable, then finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.CommodityDetailPageView;

final class CommodityErrorCancelListener
    implements android.content.DialogInterface.OnClickListener
{
	
	private CommodityErrorRunnable parent;

    CommodityErrorCancelListener(CommodityErrorRunnable commodityerrorrunnable)
    {
    	parent = commodityerrorrunnable;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        CommodityDetailPageView.getActivity(parent.runnable.view).finish();
    }
}
