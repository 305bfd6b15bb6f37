/*
 * Posted by PicPickClickListener when the evaluation view has no cover entry; on the handler's
 * thread it shows the evaluation_no_cover string through the view's showMessage.
 */
package unnamed;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopEvaluationView;

final class ShowAlertRunnable
    implements Runnable
{
    private PicPickClickListener parent;

    ShowAlertRunnable(PicPickClickListener picclicklistener)
    {
        super();
        parent = picclicklistener;
    }

    public final void run()
    {
    	WeShopEvaluationView.showMessage(parent.view, WeShopEvaluationView.getActivity(parent.view), WeShopEvaluationView.getActivity(parent.view).getString(R.string.evaluation_no_cover));
    }
}
