// Stand-in for the pay SDK's secure-pay call: no pay SDK is rebuilt here. It answers unpaid
// (the user cancelled) unless a test sets paid.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class PayStatusChecker {
    /** Only a test sets this; then the call answers paid. */
    public static boolean paid;

    public boolean check(String order, Handler handler, int what, Activity activity) {
        String code = paid ? "9000" : "6001";
        Message.obtain(handler, what, "resultStatus={" + code + "};memo={};result={" + order + "}").sendToTarget();
        return true;
    }
}
