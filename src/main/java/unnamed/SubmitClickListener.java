/*
 * Submit button handler for the evaluation form. It hides the keyboard and toasts evaluation_empty
 * when isFormValid fails. Otherwise it joins the uploaded picture ids and hands them, with itself,
 * to a SubmitRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopEvaluationView;

public final class SubmitClickListener
    implements android.view.View.OnClickListener
{
    final ActionItem request;
    final WeShopEvaluationView view;

    public SubmitClickListener(WeShopEvaluationView weshopevaluationview, ActionItem actionitem)
    {
        super();
        view = weshopevaluationview;
        request = actionitem;
    }

    public final void onClick(View view1)
    {
        WeShopEvaluationView.getInputManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getCommentInput(view).getWindowToken(), 0);
        if(!WeShopEvaluationView.isFormValid(view))
        {
            Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.evaluation_empty, Toast.LENGTH_SHORT).show();
        } else
        {
            String picIds = "";
            // Each upload result adds the picId of its first entry followed by a comma, so ids 11
            // and 12 give "11,12,"; with no uploads the string stays empty.
            for(int j = 0; j < WeShopEvaluationView.getPicUploads(view).size(); j++)
                picIds = (new StringBuilder(String.valueOf(picIds))).append(((PicEntry)((UploadResult)WeShopEvaluationView.getPicUploads(view).get(j)).entries.get(0)).picId).append(",").toString();

            (new Thread(new SubmitRunnable(this, picIds))).start();
        }
    }
}
