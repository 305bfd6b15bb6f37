/*
 * Posted to the UI thread; shows an exception's message as a long toast in the activity of the
 * SpinnerSelectListener's ActionView.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.view.ActionView;

final class ToastErrorTask implements Runnable {
    private Exception error;
    private SpinnerSelectListener host;

    ToastErrorTask(SpinnerSelectListener spinnerSelectListener, Exception exception) {
        this.host = spinnerSelectListener;
        this.error = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(this.host.view), this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
