/*
 * Shows the shake failure alert, reaching its activity through the shake view. The alert has a
 * single Close button, handled by ShakeErrorDialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CShakeView;

public final class ShakeErrorDialogRunnable
    implements Runnable
{
	private CShakeView view;
    public ShakeErrorDialogRunnable(CShakeView shakeview)
    {
    	view = shakeview;
    }

    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CShakeView.getActivity(view)))
            .setIcon(R.drawable.alert_icon)
            .setTitle(R.string.dialog_title)
            .setMessage(R.string.shake_failed)
            .setNegativeButton(
            		R.string.CloseButtonString, new ShakeErrorDialogCancelListener(this))
            .show();
        }
        catch(Exception exception)
        {
            // An exception while building or showing the dialog is printed and otherwise ignored,
            // so no alert appears.
            exception.printStackTrace();
        }
    }
}
