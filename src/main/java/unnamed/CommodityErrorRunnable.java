/*
 * Posted to the detail view's UI handler by CommodityLoadRunnable when loading throws. It shows an
 * alert with the exception's message and two buttons: Retry reloads the page and Close finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.view.CommodityDetailPageView;

final class CommodityErrorRunnable
    implements Runnable
{
	/**
	 * Exposed so both dialog listeners can reach the detail view.
	 */
	final CommodityLoadRunnable runnable;
	private Exception exception;

    CommodityErrorRunnable(CommodityLoadRunnable loadRunnable, Exception error)
    {
    	runnable = loadRunnable;
    	exception = error;
    }

    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CommodityDetailPageView.getActivity(runnable.view)))
                .setIcon(R.drawable.alert_icon)
                .setTitle(R.string.dialog_title)
                .setMessage(exception.getMessage())
                .setPositiveButton(
                		R.string.RetryString, new CommodityErrorRetryListener(this))
                .setNegativeButton(
                		R.string.CloseButtonString, new CommodityErrorCancelListener(this))
                .show();
        }
        catch(Exception exception)
        {
            // A failure while building or showing the dialog is only printed, so neither retry nor
            // close is offered then.
            exception.printStackTrace();
        }
    }
}
