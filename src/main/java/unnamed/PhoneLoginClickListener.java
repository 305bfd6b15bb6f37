/*
 * Handles the login button. It hides the soft keyboard opened for the code field, then runs
 * LoginRequestTask on a new thread so the request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public PhoneLoginClickListener(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    public final void onClick(View view) {
        WeShopLoginView.getInputMethodManager(this.loginView)
                .hideSoftInputFromWindow(WeShopLoginView.getCodeEditText(this.loginView)
                        .getWindowToken(), 0);
        new Thread(new LoginRequestTask(this)).start();
    }
}
