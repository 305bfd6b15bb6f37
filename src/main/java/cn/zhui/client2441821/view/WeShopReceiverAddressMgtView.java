/*
 * Shows each of the user's receiver addresses as one text row, with name and mobile on the first
 * line and the address on the second.
 */
package cn.zhui.client2441821.view;

import android.content.Context;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ReceiverInfo;

/** The user's receiver addresses, the default one marked. */
public class WeShopReceiverAddressMgtView extends ShopPageView {
    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
    }

    public void a(BaseActivity activity, ReceiverInfo info) {
        this.activity = activity;
        for (ReceiverInfo.Receiver r : info.receivers) {
            // A default receiver gives "<default label> name  mobile\naddress"; any other starts
            // directly with the name.
            addText((r.isDefault ? activity.getString(R.string.shop_default_address) + " " : "") + r.name + "  "
                    + r.mobile + "\n" + r.address);
        }
    }
}
