/*
 * The loading dialog opens as soon as the task is built, and onPostExecute dismisses it first, so
 * every outcome ends with it closed. The result then takes one of three paths: an error message,
 * an embedded WeShopMyOrderView, or a BaseActivity started with the orders.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.component.LayoutRelative;
import cn.zhui.client2441821.view.WeShopMyOrderView;

/** Loads the first page of the user's orders (filtered by the action's query), then opens them
 *  ("MyOrderInfo") or embeds them in the container. */
public final class ActionRequestTask extends AsyncTask<Object, Void, OrderData> {
    private final Context context;
    private final ActionItem item;
    private final int mode;
    private final InnerItem inner;
    private final LayoutRelative container;
    private final RelativeLayout.LayoutParams params;
    private final LoadingDialog dialog;

    public ActionRequestTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.inner = inner;
        this.container = container;
        this.params = params;
        // Showing the dialog here means the task must be constructed on the UI thread.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected OrderData doInBackground(Object... args) {
        try {
            // Asks for page 1 using actionParam as the query. Any exception becomes null, which
            // onPostExecute reports as a load error.
            return ContentUtil.loadMyOrders(context, item.actionParam, 1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(OrderData data) {
        dialog.dismiss();
        // Null means the request threw. A result whose status failed shows the server's message
        // together with its actions instead.
        if (data == null) {
            ActionDispatcher.showMessage((Activity) context, context.getString(R.string.loaderror), null);
        } else if (!data.status.success) {
            ActionDispatcher.showMessage((Activity) context, data.status.message, data.status);
        } else if (mode < 0) {
            WeShopMyOrderView view = new WeShopMyOrderView(context);
            view.setLayoutParams(params);
            view.setData((BaseActivity) context, item, data);
            container.addView(view);
        } else {
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("MyOrderInfo", data);
            intent.putExtra("ActionItem", item);
            intent.putExtra("InnerItem", inner);
            // Mode 0 starts the screen and mode 1 starts it for result 60234; other modes open
            // nothing.
            if (mode == 0) {
                context.startActivity(intent);
            } else if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        }
    }
}
