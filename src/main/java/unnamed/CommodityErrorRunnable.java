package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.view.CommodityDetailPageView;

final class CommodityErrorRunnable
    implements Runnable
{
	final CommodityLoadRunnable runnable;
	private Exception exception;

    CommodityErrorRunnable(CommodityLoadRunnable loadRunnable, Exception error)
    {
    	runnable = loadRunnable;
    	exception = error;
    }

    /**
     * Offers a retry and a cancel button. Errors while showing the dialog are printed and dropped.
     */
    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CommodityDetailPageView.getActivity(runnable.view)))
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(exception.getMessage())
                .setPositiveButton(
                		2131165223, new CommodityErrorRetryListener(this))
                .setNegativeButton(
                		2131165225, new CommodityErrorCancelListener(this))
                .show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
