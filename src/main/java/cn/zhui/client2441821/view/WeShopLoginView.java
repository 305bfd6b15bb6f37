/*
 * Builds the phone login form from a layout and wires its buttons to listener classes elsewhere.
 * The constructor inflates the layout into this view before looking up the fields, so each
 * findViewById call finds its child. The static accessors hand those listeners the activity, the
 * two text fields, the code button, the keyboard service and a main-thread handler. showMessage is
 * how they show an alert.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.PhoneLoginClickListener;
import unnamed.LoginDialogNoOpListener;
import unnamed.OpenDynamicListListener;
import unnamed.OpenFansListListener;
import unnamed.PhoneCodeClickListener;

/** The shop login by phone: get a code by text message, then log in with phone and code. */
public class WeShopLoginView extends RelativeLayout {
    private final BaseActivity activity;
    /**
     * Bound to the main looper explicitly, so listeners may post UI updates to it from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EditText phone;
    private final EditText code;
    private final Button codeButton;

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_login, this);
        phone = (EditText) findViewById(R.id.weshop_phone);
        code = (EditText) findViewById(R.id.weshop_code);
        codeButton = (Button) findViewById(R.id.weshop_get_code);
        codeButton.setOnClickListener(new PhoneCodeClickListener(this));
        findViewById(R.id.weshop_login_button).setOnClickListener(new PhoneLoginClickListener(this));
        findViewById(R.id.weshop_my_dynamics).setOnClickListener(new OpenDynamicListListener(this));
        findViewById(R.id.weshop_my_fans).setOnClickListener(new OpenFansListListener(this));
        // The activity's title bar changes as soon as the view is constructed.
        activity.setTitleBar(activity.getString(R.string.login_title), null);
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneEditText(WeShopLoginView view) {
        return view.phone;
    }

    public static EditText getCodeEditText(WeShopLoginView view) {
        return view.code;
    }

    public static Button getCodeButton(WeShopLoginView view) {
        return view.codeButton;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        // Looked up again from the activity's system services on each call.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
        // The dialog's single button uses a raw resource id and a listener tied to this view.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(2131165221, new LoginDialogNoOpListener(view)).show();
    }
}
