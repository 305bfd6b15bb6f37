// Stand-in for the pay SDK's "is the pay client there" check: no pay SDK is rebuilt here.
package unnamed;

import android.app.Activity;

public class PayAvailabilityChecker {
    public PayAvailabilityChecker(Activity activity) {
    }

    public boolean isAvailable() {
        return true;
    }
}
