/*
 * Reload callback that passes the evaluation view's current selected-picture list back into
 * setPics, so the view re-applies its own list each time it is invoked.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback
    implements ReloadCallback
{
    private WeShopEvaluationView view;

    public EvaluationRefreshCallback(WeShopEvaluationView weshopevaluationview)
    {
        super();
        view = weshopevaluationview;
    }

    public final void invoke()
    {
        WeShopEvaluationView.setPics(view, WeShopEvaluationView.getSelectedPics(view));
    }
}
