/*
 * Holds one logistic row's widgets. LogisticAdapter.getView fills it and stores it as the row's
 * tag.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.view.WeShopLogisticView;

public final class LogisticHolder {
    RelativeLayout container;

    LogisticHolder(WeShopLogisticView weShopLogisticView) {
    }
    TextView remarkText;
    TextView statusText;
    TextView timeText;
}
