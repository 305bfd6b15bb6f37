/*
 * Dismisses the alert dialog and finishes its activity when the back key arrives; onKey returns
 * true for every key code, so each key event counts as consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2441821.component.AlertDialogActivity;

public final class AlertBackKeyListener implements DialogInterface.OnKeyListener { 
	private AlertDialogActivity activity;
	
	public AlertBackKeyListener(AlertDialogActivity dialogActivity) {
		this.activity = dialogActivity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
		}
		
		return true;
	}
}
