package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.view.CShakeView;

public final class ShakeErrorDialogRunnable
    implements Runnable
{
	private CShakeView view;
    public ShakeErrorDialogRunnable(CShakeView shakeview)
    {
    	view = shakeview;
    }

    /**
     * Errors while building or showing the dialog are printed and dropped, for example when the
     * activity is already gone.
     */
    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CShakeView.getActivity(view)))
            .setIcon(2130837662)
            .setTitle(2131165224)
            .setMessage(2131165404)
            .setNegativeButton(
            		2131165225, new ShakeErrorDialogCancelListener(this))
            .show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
