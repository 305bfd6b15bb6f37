/*
 * Entry click for adding pictures to an evaluation. When the view has at least one cover entry, it
 * launches the picture-selection activity with the first cover, an ActionItem of type 200007 and
 * the current selection, for a result that SelectedPicsResultHandler consumes. With no cover entry
 * it instead posts ShowAlertRunnable to the view's handler, which reports evaluation_no_cover.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Package-visible so that ShowAlertRunnable can reach the evaluation view.
     */
    final WeShopEvaluationView view;

    public PicPickClickListener(WeShopEvaluationView weshopevaluationview)
    {
        super();
        view = weshopevaluationview;
    }

    public final void onClick(View view1)
    {
        if (WeShopEvaluationView.getCoverList(view).size() > 0)
        {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
            ActionItem actionitem = new ActionItem();
            actionitem.actionType = 200007;
            intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(view).get(0));
            intent.putExtra("ActionItem", actionitem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
            // Request code 60234 is what SelectedPicsResultHandler checks for to accept the result.
            WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
        }
        else
        {
            WeShopEvaluationView.getHandler(view).post(new ShowAlertRunnable(this));
        }
    }
}
