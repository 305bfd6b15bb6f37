/*
 * Posted by SubmitRunnable when submission throws; on the handler's thread it shows the
 * exception's message through showMessage, and that message is null if the exception has none.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopEvaluationView;

final class ShowExceptionRunnable
    implements Runnable
{
    private SubmitRunnable parent;
    private Exception error;

    ShowExceptionRunnable(SubmitRunnable submitrunnable, Exception exception)
    {
        super();
    	parent = submitrunnable;
        error = exception;
    }

    public final void run()
    {
        WeShopEvaluationView.showMessage(parent.parent.view, WeShopEvaluationView.getActivity(parent.parent.view), error.getMessage());
    }
}
