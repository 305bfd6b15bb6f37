/*
 * Action callback for the commodity detail page. It passes the view's stored load result to its
 * activity's onPageResult.
 */
package unnamed;

import cn.zhui.client2441821.view.CommodityDetailPageView;

public final class CommodityActionCallback implements ActionCallback2
{
	private CommodityDetailPageView view;

    public CommodityActionCallback(CommodityDetailPageView commoditydetailpageview)
    {
        view = commoditydetailpageview;
    }

    public final void onAction()
    {
        CommodityDetailPageView.getActivity(view).onPageResult(CommodityDetailPageView.getResult(view));
    }
}
