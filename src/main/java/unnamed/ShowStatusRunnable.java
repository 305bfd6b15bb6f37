/*
 * Posted by SubmitRunnable when the URL request's StatusInfo reports failure; on the handler's
 * thread it shows that status message through showMessage and leaves the activity open.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopEvaluationView;

final class ShowStatusRunnable
    implements Runnable
{
    private SubmitRunnable parent;
    private ActionDialogInfo status;
   
    ShowStatusRunnable(SubmitRunnable submitrunnable, ActionDialogInfo actionresult)
    {
        super();
    	parent = submitrunnable;
        status = actionresult;
    }

    public final void run()
    {
        WeShopEvaluationView.showMessage(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), status.message);
    }
}
