// Stand-in for the bank-card pay plugin: no pay SDK is rebuilt here. The plugin is never there.
package unnamed;

import android.app.Activity;

public class PayUtil {
    /** 0 when the plugin took the order; the stand-in has no plugin. */
    public static int query(Activity activity, String a, String b, String tradeNo, String mode) {
        return -1;
    }
}
