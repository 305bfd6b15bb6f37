/*
 * Inflates the registration layout into itself, looks up the username, password, phone and email
 * fields and the submit button, connects the button to RegisterClickListener and sets the
 * activity's title bar. The activity is kept so the click and request handlers can reach it
 * through the parent field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.RegActivity;

public final class RegisterFormView extends RelativeLayout {
    final RegActivity activity;

    public RegisterFormView(RegActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.register, this);
        EditText usernameInput = (EditText) findViewById(R.id.username);
        EditText passwordInput = (EditText) findViewById(R.id.password);
        EditText phoneInput = (EditText) findViewById(R.id.phonenumber);
        EditText emailInput = (EditText) findViewById(R.id.email);
        TextView submitButton = (TextView) findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new RegisterClickListener(this, activity, usernameInput, passwordInput, phoneInput, emailInput));
        activity.setTitleBar(getResources().getString(R.string.register_title), null);
    }
}
