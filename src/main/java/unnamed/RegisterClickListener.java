/*
 * Submit handler for the registration form: it reads and trims the four input fields and, when
 * username and password are both non-empty, starts RegisterRequestRunnable on a new thread with
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2441821.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
    private EditText emailInput;
    private EditText passwordInput;
    private EditText phoneInput;
    final RegisterFormView parent;
    private EditText usernameInput;

    RegisterClickListener(RegisterFormView form, RegActivity regActivity, EditText usernameText, EditText passwordText, EditText phoneText, EditText emailText) {
        this.parent = form;
        this.usernameInput = usernameText;
        this.passwordInput = passwordText;
        this.phoneInput = phoneText;
        this.emailInput = emailText;
    }

    @Override
    public final void onClick(View view) {
        String username = this.usernameInput.getText().toString().trim();
        String password = this.passwordInput.getText().toString().trim();
        String phoneNumber = this.phoneInput.getText().toString().trim();
        String email = this.emailInput.getText().toString().trim();
        // An empty username or password makes the click a no-op with no feedback; phone and email
        // are optional, and the request adds them only when non-empty.
        if (username != null && password != null && !username.equals("") && !password.equals("")) {
            new Thread(new RegisterRequestRunnable(this, username, password, phoneNumber, email)).start();
        }
    }
}
