/*
 * Forwards activity results to an ActionView. An OK result goes straight to the view once the view
 * is loaded. Otherwise the result is parked on the view with the pending flag set. Results other
 * than OK are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2441821.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener {
    private ActionView view;

    public ActivityResultHandler(ActionView actionView) {
        this.view = actionView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (ActionView.isLoaded(this.view)) {
                // The pending flag is cleared before delivery, so a result parked earlier is not
                // still marked as waiting.
                ActionView.setPending(this.view, Boolean.valueOf(false));
                this.view.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            // Request code, result code and data are stored together, and the pending flag is set
            // to true only after all three are in place.
            ActionView.setRequestCode(this.view, requestCode);
            ActionView.setResultCode(this.view, resultCode);
            ActionView.setResultData(this.view, intent);
            ActionView.setPending(this.view, Boolean.valueOf(true));
        }
    }
}
