/*
 * Dialog button listener whose click does nothing, so pressing the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
	public NoOpDialogListener(BaseActivity parent)
	{
		super();
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
}
