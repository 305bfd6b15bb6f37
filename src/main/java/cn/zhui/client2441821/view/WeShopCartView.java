/*
 * Fills a shop page with a cart. The cart lines go through a ShopCartAdapter into a weighted list,
 * followed by the total and one button per cart action. A CartCountTask then starts with the same
 * adapter.
 */
package cn.zhui.client2441821.view;

import android.content.Context;
import android.widget.ListView;

import cn.zhui.client2441821.BaseActivity;
import unnamed.CartCountTask;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartListResult;

/** The shopping cart: its lines, the total and the order confirm action; the count is refreshed. */
public class WeShopCartView extends ShopPageView {
    public WeShopCartView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, ShopCartListResult cart) {
        this.activity = activity;
        ListView list = new ListView(activity);
        ShopCartAdapter adapter = new ShopCartAdapter(activity, cart.items);
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take whatever space the total and the buttons
        // leave.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addText(cart.total);
        addActionButtons(cart.actions);
        new CartCountTask(activity, null, adapter).execute();
    }
}
