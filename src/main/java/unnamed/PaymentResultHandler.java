/*
 * Handles payment results that arrive as messages on the UI thread. For what == 1 it hides the
 * progress view and extracts the "{code}" after resultStatus= from the message text. It warns when
 * the parser returns 1, shows a code-specific error string for any code other than {9000}, and on
 * {9000} sets the configured result and finishes. Other message codes are ignored, and every
 * exception is caught and logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2441821.PaylistActivity;

public final class PaymentResultHandler extends Handler {
    private PaylistActivity activity;

    public PaymentResultHandler(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            String str = (String) message.obj;
            switch (message.what) {
                case 1:
                    this.activity.hideProgress();
                    try {
                        // Extract the "{code}" part following resultStatus=
                        int indexOf = str.indexOf("resultStatus=");
                        // Example: for "resultStatus={1234};memo=x", str2 is "{1234}", which is
                        // the text after the key up to and including the first closing brace.
                        String str2 = str.substring(indexOf + "resultStatus=".length(), str.indexOf("}", indexOf + "resultStatus=".length()) + 1);
                        if (new PayResultParser(str).parse(PaylistActivity.payInfo(this.activity).orderInfo) == 1) {
                            ContentUtil.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165413), android.R.drawable.ic_dialog_alert);
                            break;
                        } else if (!str2.equals("{9000}")) {
                            // The code inside the braces picks a string resource named
                            // alpay_error_ plus the code, e.g. alpay_error_1234. If no such
                            // resource exists, the lookup throws and the catch below shows the raw
                            // message instead.
                            String string = this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str2.substring(1, str2.length() - 1), "string", this.activity.getPackageName()));
                            ContentUtil.showAlert(this.activity, this.activity.getString(2131165224), string, 2130837738);
                            break;
                        } else {
                            this.activity.setResult(this.activity.config.resultCode);
                            this.activity.finish();
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ContentUtil.showAlert(this.activity, this.activity.getString(2131165224), str, 2130837738);
                        break;
                    }
                default:
                    break;
            }
            super.handleMessage(message);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
