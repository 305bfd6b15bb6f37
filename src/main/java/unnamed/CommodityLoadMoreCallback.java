/*
 * Load-more hook for the commodity detail page. It forwards the request to the view's static
 * loadMore together with the view's activity.
 */
package unnamed;

import cn.zhui.client2441821.view.CommodityDetailPageView;

//              加载更多回调
public final class CommodityLoadMoreCallback  implements LoadMoreCallback
{
	private CommodityDetailPageView view;

    public CommodityLoadMoreCallback(CommodityDetailPageView commoditydetailpageview)
    {
        view = commoditydetailpageview;
    }

    public final void onLoadMore()
    {
        CommodityDetailPageView.loadMore(view, CommodityDetailPageView.getActivity(view));
    }
}
