/*
 * Posted to the UI thread; shows a server message as a long toast in the activity of the
 * SpinnerSelectListener's ActionView.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.view.ActionView;

final class ToastMessageTask implements Runnable {
    private String message;
    private SpinnerSelectListener host;

    ToastMessageTask(SpinnerSelectListener spinnerSelectListener, String message) {
        this.host = spinnerSelectListener;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(this.host.view), this.message, Toast.LENGTH_LONG).show();
    }
}
