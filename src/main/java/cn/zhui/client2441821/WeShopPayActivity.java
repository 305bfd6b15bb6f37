/*
 * Lists two pay methods for one order plus a pay-later button, keeping the order number, the
 * receiving user and a request code read from the launching intent. A PayResultHandler and a
 * PayLeaveListener are built once in onCreate, each bound to this activity. The back key reuses
 * the leave listener, so both ways out take the same path. The static accessors let code holding
 * the activity read these values and set the progress dialog and the pay result.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.PayLeaveListener;
import unnamed.PayMethod;
import unnamed.PayMethodAdapter;
import unnamed.PayResult;
import unnamed.PayResultHandler;

/** Pays an order ("TID") by one of the pay methods; leaving without paying asks first. */
public class WeShopPayActivity extends Activity {
    /**
     * onCreate adds the two methods, coded 1 and 2, before it sets the adapter, which is also
     * given this activity.
     */
    public ArrayList payMethods = new ArrayList();
    private long tid;
    private long toUid;
    private int requestCode;
    private ProgressDialog progressDialog;
    private PayResult order;
    private PayResultHandler resultHandler;
    private PayLeaveListener leaveListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent extras read as 0; the request code comes from the "ResultCode" extra.
        tid = getIntent().getLongExtra("TID", 0);
        toUid = getIntent().getLongExtra("toUID", 0);
        requestCode = getIntent().getIntExtra("ResultCode", 0);
        resultHandler = new PayResultHandler(this);
        payMethods.add(new PayMethod(this, getString(R.string.pay_method_1), 1));
        payMethods.add(new PayMethod(this, getString(R.string.pay_method_2), 2));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setAdapter(new PayMethodAdapter(this, this));
        layout.addView(list);
        Button later = new Button(this);
        later.setText(R.string.pay_later);
        // Kept in a field because onKeyDown calls it too; it is set before any key event can
        // arrive.
        leaveListener = new PayLeaveListener(this);
        later.setOnClickListener(leaveListener);
        layout.addView(later);
        setContentView(layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back runs the same leave step with a null view, and returning true stops the default
            // back handling from finishing the activity directly.
            leaveListener.onClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void dismissProgress() {
        // The dialog stays null until setProgressDialog is called, so dismissing before then does
        // nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static long getTid(WeShopPayActivity a) {
        return a.tid;
    }

    /** No launcher gives several orders at once. */
    public static String getTids(WeShopPayActivity a) {
        return "";
    }

    public static long getToUid(WeShopPayActivity a) {
        return a.toUid;
    }

    public static int getRequestCode(WeShopPayActivity a) {
        return a.requestCode;
    }

    public static void setProgressDialog(WeShopPayActivity a, ProgressDialog dialog) {
        a.progressDialog = dialog;
    }

    public static void setPayResult(WeShopPayActivity a, PayResult result) {
        a.order = result;
    }

    public static PayResult getOrder(WeShopPayActivity a) {
        return a.order;
    }

    public static PayResultHandler getExtra(WeShopPayActivity a) {
        return a.resultHandler;
    }
}
