/*
 * Opens the picture-selection screen from the grid's add cell. A click builds an Intent for
 * BaseActivity carrying an ActionItem of type 200007, the first cover entry and the view's current
 * selected pictures, then starts it for a result that SelectedPicsResultHandler picks up.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPicClickListener
    implements android.view.View.OnClickListener
{
    private PicGridAdapter adapter;

    AddPicClickListener(PicGridAdapter picgridadapter)
    {
        super();
        adapter = picgridadapter;
    }

    public final void onClick(View paramView)
    {
        // The adapter's back-reference to the evaluation view supplies both the launching activity
        // and every value passed along.
        Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.view), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200007;
        intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(adapter.view).get(0));
        intent.putExtra("ActionItem", actionitem);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.view));
        // Uses the same request code 60234 so SelectedPicsResultHandler handles the result.
        WeShopEvaluationView.getActivity(adapter.view).startActivityForResult(intent, 60234);
    }
}
