/*
 * Builds a vertical form with a message field, a submit button and a cancel button, and keeps the
 * order's query taken from the launching ActionItem. The submit and cancel listeners are each
 * constructed with this activity, and the static getters expose the query holder, the progress
 * dialog and the message field to code that holds the activity.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueCloseListener;
import unnamed.ArgueSubmitListener;

/** Sends a dispute message about an order (the query of the starting action). */
public class WeShopArgueActivity extends Activity {
    /** What the dispute is about: the query that names the order. */
    public static class ArgueInfo {
        public String query;
    }

    /**
     * Created with the activity and filled in onCreate, so the holder itself is never null.
     */
    private final ArgueInfo argueInfo = new ArgueInfo();
    private ProgressDialog progressDialog;
    private EditText msgInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry an ActionItem extra; if it is absent, reading
        // actionParam throws a NullPointerException.
        argueInfo.query = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam;
        // The dialog is prepared here with the loading message; this class does not show it
        // itself.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        msgInput = new EditText(this);
        layout.addView(msgInput);
        Button submit = new Button(this);
        submit.setText(R.string.shop_submit);
        submit.setOnClickListener(new ArgueSubmitListener(this));
        layout.addView(submit);
        Button close = new Button(this);
        close.setText(R.string.dialog_cancel);
        close.setOnClickListener(new ArgueCloseListener(this));
        layout.addView(close);
        setContentView(layout);
    }

    public static ProgressDialog getProgressDialog(WeShopArgueActivity a) {
        return a.progressDialog;
    }

    public static ArgueInfo getArgueInfo(WeShopArgueActivity a) {
        return a.argueInfo;
    }

    public static EditText getMsgInput(WeShopArgueActivity a) {
        return a.msgInput;
    }
}
