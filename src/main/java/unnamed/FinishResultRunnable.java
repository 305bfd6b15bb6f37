/*
 * Final step of a successful URL-request submission, posted to the view's handler by
 * SubmitRunnable: it shows the evaluation_done toast, then sets result code 60235 before finishing
 * the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopEvaluationView;

final class FinishResultRunnable
    implements Runnable
{    

	private SubmitRunnable parent;
	
	FinishResultRunnable(SubmitRunnable submitrunnable){
		super();
		parent = submitrunnable;
	}

	public final void run()
    {
        Toast.makeText(WeShopEvaluationView.getActivity(parent.parent.view), R.string.evaluation_done, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(parent.parent.view).setResult(60235);
        WeShopEvaluationView.getActivity(parent.parent.view).finish();
    }
}
