/*
 * Starts a payment on a background thread: it requests the order pay page for the starting
 * ActionItem's query, parses it into a PayResult, stores its trade number in payInfo and passes
 * that number and the result handler to PayStatusChecker. Any failure goes to the same handler as
 * message 1 with the error text. A progress dialog shows from the start; hideProgress dismisses
 * it, and Back asks for confirmation instead of leaving.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.HttpHelper;
import unnamed.PayResult;
import unnamed.PayStatusChecker;
import unnamed.PaymentDialogListener;
import unnamed.PaymentResultHandler;

/** Pays the order of the starting action's query with the pay client at once; the result code
 *  for the caller comes with the intent ("ResultCode"). */
public class PaylistActivity extends Activity {
    public static class Config {
        public int resultCode;
    }

    public static class PayInfo {
        public String orderInfo;
    }

    /**
     * Public so classes holding this activity can read the result code.
     */
    public final Config config = new Config();
    private final PayInfo payInfo = new PayInfo();
    private ProgressDialog progress;
    private PaymentResultHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config.resultCode = getIntent().getIntExtra("ResultCode", 60235);
        // Created before the worker starts, since the worker sends to it on both success and
        // failure.
        handler = new PaymentResultHandler(this);
        final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // Assigned before the worker starts, so progress is set before any path can reach
        // hideProgress.
        progress = ProgressDialog.show(this, "", getString(R.string.pay_paying));
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The URL is the base URL, the order pay page with the page extension, the
                    // item's actionParam, PayType=1 and the common parameters; a null item throws
                    // here and is caught below.
                    PayResult order = new PayResult(HttpHelper.request(PaylistActivity.this, ApiConfig.getBaseUrl(
                            PaylistActivity.this, "") + "/weshop/order/WsOrderPay." + ApiConfig.pageExtension + "?"
                            + item.actionParam + "&PayType=1" + ApiConfig.getCommonParams(PaylistActivity.this), 0, true, false));
                    payInfo.orderInfo = order.outTradeNo;
                    // Called on the worker thread with the same handler that receives failures.
                    new PayStatusChecker().check(order.outTradeNo, handler, 1, PaylistActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Message what is 1 and obj is the exception's text, its class name and
                    // message.
                    handler.sendMessage(handler.obtainMessage(1, String.valueOf(e)));
                }
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and only the confirm dialog appears; the OK listener is given this
        // activity, and Cancel just closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.pay_leave_confirm)
                    .setPositiveButton(R.string.dialog_ok, new PaymentDialogListener(this))
                    .setNegativeButton(R.string.dialog_cancel, null).show();
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    public void hideProgress() {
        progress.dismiss();
    }

    public static PayInfo payInfo(PaylistActivity a) {
        return a.payInfo;
    }
}
