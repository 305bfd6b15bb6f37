/*
 * Handles the return from the picture-selection activity. Only request code 60234 together with
 * result code 50000 is acted on; any other pair leaves the screen unchanged. The returned list
 * replaces the view's selection. Then either the picture grid is shown with a fresh PicGridAdapter
 * and uploads start for unfinished items, or the empty view is shown.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class SelectedPicsResultHandler
    implements ActivityResultListener
{
    private WeShopEvaluationView view;

    public SelectedPicsResultHandler(WeShopEvaluationView weshopevaluationview)
    {
        super();
        view = weshopevaluationview;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode != 60234)
            return;
        if(resultCode == 50000)
        {
            ArrayList arraylist = intent.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the previous selection, which is then checked in the same way.
            if(arraylist != null)
                WeShopEvaluationView.setPics(view, arraylist);
            // Since the last entry is the add button, a size above 1 means at least one real
            // picture; a list holding only the add entry shows the empty view.
            if(WeShopEvaluationView.getSelectedPics(view).size() > 1)
            {
            	WeShopEvaluationView.getEmptyView(view).setVisibility(View.GONE);
            	WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
            	WeShopEvaluationView.setPicAdapter(view, new PicGridAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
            	WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
                // Re-anchors the submit view below the grid, so it sits under the pictures once
                // the grid is visible.
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getSubmitView(view).getLayoutParams();
                layoutparams.addRule(RelativeLayout.BELOW, R.id.pic_grid);
                WeShopEvaluationView.getSubmitView(view).setLayoutParams(layoutparams);
                // the last grid item is the add button, not a picture
                for(int k = 0; k < -1 + WeShopEvaluationView.getPicAdapter(view).getCount(); k++)
                    if(WeShopEvaluationView.getPicAdapter(view).getPic(k).progress != 100)
                    {
                        // Each item whose progress is not 100 gets a new upload; the UploadPicTask
                        // constructor marks it as progress 0 and not removable before the task
                        // runs.
                        UploadPicTask uploadpictask = new UploadPicTask(view, k);
                        // From API 11 the tasks share the parallel pool, so uploads run in
                        // parallel rather than on the serial default.
                        if(Build.VERSION.SDK_INT >= 11)
                            uploadpictask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        else
                            uploadpictask.execute(new Void[0]);
                    }
            }
            else
            {
            	WeShopEvaluationView.getEmptyView(view).setVisibility(View.VISIBLE);
            	WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
            }
        }
    }
}
