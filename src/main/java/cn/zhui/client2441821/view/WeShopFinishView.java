package cn.zhui.client2441821.view;

import android.content.Context;
import android.widget.Button;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionItem;
import unnamed.FilterClickListener;

/** The screen after an order is done: its message and a filter that opens the orders to finish. */
public class WeShopFinishView extends ShopPageView {
    public WeShopFinishView(Context context) {
        super(context);
    }

    /**
     * The activity is stored before the filter's listener is made, because that listener reaches
     * it through getActivity.
     */
    public void setData(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        addText(item.title);
        Button filter = new Button(activity);
        filter.setText(R.string.shop_filter);
        filter.setOnClickListener(new FilterClickListener(this));
        addView(filter);
    }

    /**
     * Static accessor, so listener classes can reach the activity this view was bound with.
     */
    public static BaseActivity getActivity(WeShopFinishView v) {
        return v.activity;
    }
}
