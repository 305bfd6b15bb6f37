/*
 * List adapter for the cart. Row 0 is a header showing MyApplication.cartCount, and row n shows
 * item n−1 as its title, "x" with the count, and its price. A recycled view is reused only when it
 * is already a TextView; otherwise a new one is made.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client2441821.MyApplication;

/** The cart's lines: title, count and price; the first row says how many items the cart holds. */
public class ShopCartAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShopCartListResult.Item> items;

    public ShopCartAdapter(Context context, List<ShopCartListResult.Item> items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        // One row more than there are items, for the header, so an empty cart still shows one row.
        return items.size() + 1;
    }

    public Object getItem(int position) {
        // Position 0 is the header and has no item; position 3, for example, maps to items.get(2).
        return position == 0 ? null : items.get(position - 1);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        TextView text = view instanceof TextView ? (TextView) view : new TextView(context);
        text.setPadding(16, 12, 16, 12);
        if (position == 0) {
            // The "#" in the string resource is replaced by the count, so a count of 4 shows as
            // "4" in its place.
            text.setText(context.getString(R.string.shop_cart_count).replace("#", String.valueOf(MyApplication.cartCount)));
        } else {
            ShopCartListResult.Item item = items.get(position - 1);
            text.setText(item.title + "  x" + item.count + "  " + item.price);
        }
        return text;
    }
}
