/*
 * Renders an order awaiting confirmation as plain text rows: one row per cart line, then the
 * total, then the order's action buttons.
 */
package cn.zhui.client2441821.view;

import android.content.Context;

import cn.zhui.client2441821.BaseActivity;
import unnamed.ShopCartListResult;
import unnamed.WsOrderInfo;

/** The order to confirm: its lines, its total and its actions (pay). */
public class WeShopOrderSubmitView extends ShopPageView {
    public WeShopOrderSubmitView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, WsOrderInfo order) {
        this.activity = activity;
        for (ShopCartListResult.Item item : order.items) {
            // A line with title "Tea", count 2 and price 9.90 becomes "Tea  x2  9.90".
            addText(item.title + "  x" + item.count + "  " + item.price);
        }
        addText(order.total);
        addActionButtons(order.actions);
    }
}
