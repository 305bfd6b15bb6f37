/*
 * Posted by SubmitRunnable when a form-upload submission comes back unsuccessful; on the handler's
 * thread it shows the response's status message through showMessage and leaves the activity open.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopEvaluationView;

final class ShowResultMessageRunnable
    implements Runnable
{
	private SubmitRunnable parent;
    private UploadResponse result;

    ShowResultMessageRunnable(SubmitRunnable submitrunnable, UploadResponse uploadresponse)
    {
        super();
    	parent = submitrunnable;
        result = uploadresponse;
    }

    public final void run()
    {
        WeShopEvaluationView.showMessage(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), result.status.message);
    }
}
