/*
 * Dialog button listener that dismisses the dialog it belongs to, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener
{
	public DialogDismissListener(BaseActivity activity)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
