/*
 * Handles the get-code button. It checks the phone field's length, then starts the code request
 * and the 60-second button countdown together.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2441821.view.WeShopLoginView;

public final class PhoneCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public PhoneCodeClickListener(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    public final void onClick(View view) {
        // An empty field shows phone_empty. Only exactly 11 characters go on, and any other length
        // shows phone_length.
        if (WeShopLoginView.getPhoneEditText(this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView),
                    R.string.phone_empty, Toast.LENGTH_LONG).show();
        } else if (WeShopLoginView.getPhoneEditText(this.loginView).getText().length() == 11) {
            new Thread(new PhoneCodeRequestTask(this)).start();
            // The countdown starts at once, whatever the request's outcome. The thread pool
            // executor lets it run beside other AsyncTasks rather than waiting behind them.
            new CountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60)});
        } else {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView),
                    R.string.phone_length, Toast.LENGTH_LONG).show();
        }
    }
}
