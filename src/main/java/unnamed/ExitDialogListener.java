/*
 * Positive-button handler of the exit confirmation dialog. It sets the HTML-mode activity's result
 * to OK, runs the application's cleanup, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2441821.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
	private HtmlModeTouchListener touchListener;
	
	ExitDialogListener(HtmlModeTouchListener touchListener)
	{
		this.touchListener = touchListener;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which)
	{
		touchListener.htmlModeOwner.parent.activity.setResult(Activity.RESULT_OK);

		 (MyApplication.instance).cleanup();
		// System.exit ends the whole process, so the cleanup above is the last step that runs.
		System.exit(0);
	}
}
