/*
 * Background loader for the commodity detail page, run on a worker thread. It requests the page
 * for the view's action item and stores the result on the view. On success it hands the content to
 * setUI; on a failed status or an exception it posts CommodityStatusRunnable or
 * CommodityErrorRunnable to the UI handler. A run returns at once while the view's loading flag is
 * set, and each path that loads clears the flag and dismisses the loading dialog.
 */
package unnamed;

import cn.zhui.client2441821.view.CommodityDetailPageView;

public final class CommodityLoadRunnable
    implements Runnable
{
	/**
	 * Read by the status and error runnables to reach the detail view.
	 */
	final CommodityDetailPageView view;
	
    public CommodityLoadRunnable(CommodityDetailPageView commoditydetailpageview)
    {
    	view = commoditydetailpageview;
    }

    public final void run()
    {
        if(!CommodityDetailPageView.isLoading(view))
        {
            CommodityDetailPageView.setLoading(view, true);
            ContentUtil.logDebug("ClientDebug", "StartLoadingHtml");
            try
            {
                CommodityDetailPageView.setResult(view,
                    ContentUtil.requestPage(CommodityDetailPageView.getActivity(view), 
                        CommodityDetailPageView.getActionItem(view).zid, 
                        CommodityDetailPageView.getActionItem(view).actionId, "", 
                        CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", 
                        "", 200, 
                        CommodityDetailPageView.getActionItem(view), true));
                ContentUtil.logDebug("ClientDebug", "EndLoadingHtml");
                
                // A request that returns normally but reports failure takes this path, not the
                // exception path.
                if(!CommodityDetailPageView.getResult(view).status.success)
                {
                	ActionDialogInfo status = CommodityDetailPageView.getResult(view).status;
                    CommodityDetailPageView.setLoading(view, false);
                    CommodityDetailPageView.getLoadingDialog(view).dismiss();
                    CommodityDetailPageView.getUiHandler(view).post(new CommodityStatusRunnable(this, status));
                    // The status is shown on the UI thread.
                    return;
                }
                CommodityDetailPageView.setLoading(view, false);
                // setUI is called from this worker thread with the page content; it posts its view work.
                view.setUI(CommodityDetailPageView.getActivity(view), 
                    CommodityDetailPageView.getResult(view).info.content);
                CommodityDetailPageView.getLoadingDialog(view).dismiss();
                
                
            }
            catch(Exception exception)
            {
            	// An exception from the request or from setUI ends here. The flag is cleared and
            	// the dialog closed before the error runnable is posted.
            	CommodityDetailPageView.setLoading(view, false);
                CommodityDetailPageView.getLoadingDialog(view).dismiss();
                CommodityDetailPageView.getUiHandler(view).post(new CommodityErrorRunnable(this, exception));
                return;
            }           
        }
    }
}
