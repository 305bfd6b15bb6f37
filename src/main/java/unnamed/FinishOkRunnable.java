/*
 * Final step of a successful form-upload submission, posted to the view's handler by
 * SubmitRunnable: it shows the evaluation_done toast, sets result code 222 on the activity and
 * closes it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopEvaluationView;

final class FinishOkRunnable
    implements Runnable
{

	private SubmitRunnable parent;
	
	FinishOkRunnable(SubmitRunnable submitrunnable){
		super();
		parent = submitrunnable;
	}

    public final void run()
    {
        Toast.makeText(WeShopEvaluationView.getActivity(parent.parent.view), R.string.evaluation_done, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(parent.parent.view).setResult(222);
        WeShopEvaluationView.getActivity(parent.parent.view).finish();
    }
}
