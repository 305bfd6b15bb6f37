/*
 * Handles a click on the alert's button: in result mode the stored code becomes an activity result
 * or a return to the main screen, otherwise the redirect URL, if set, is dispatched.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2441821.component.AlertDialogActivity;
import cn.zhui.client2441821.main;

public final class AlertClickListener implements DialogInterface.OnClickListener { 
	private AlertDialogActivity activity;
	
	public AlertClickListener(AlertDialogActivity dialogActivity) {
		this.activity = dialogActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.isResultMode(activity)) {
			// Codes 1, 2 and 6 pass straight through as the result code before finishing; any
			// other code except 7 and 8 finishes with no result set.
			switch (AlertDialogActivity.getResultCode(activity)) {
			case 1:
				activity.setResult(1);
				break;
			case 2:
				activity.setResult(2);
				break;
			case 6:
				activity.setResult(6);
				break;
			case 7:
				// Codes 7 and 8 return early without finishing; CLEAR_TOP with SINGLE_TOP brings
				// an existing main instance forward, and code 8 also sets RELOAD.
				Intent intent = new Intent(activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);
				return ;
			case 8:
				Intent intent2 = new Intent(activity, main.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent2.putExtra("RELOAD", true);
				activity.startActivity(intent2);
				return ;
			default:
				break;
			}
			
			activity.finish();
		} else if (AlertDialogActivity.getRedirectUrl(activity) != null) {
			ActionDispatcher.dispatch(activity, AlertDialogActivity.getRedirectUrl(activity), null);
		}
	}
}
