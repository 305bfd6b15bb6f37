/*
 * Background task that loads the shopping cart list and then either opens a BaseActivity with it
 * or embeds a cart view in a container. ContentUtil.loadShopCartList runs on the worker thread and
 * needs only the context. launchMode picks the outcome: a negative value adds a WeShopCartView to
 * the given container, 0 starts the activity, and 1 starts it for a result. A loading dialog shows
 * at construction and is dismissed at the end of onPostExecute on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.component.LayoutRelative;
import cn.zhui.client2441821.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private ShopCartListResult cartInfo;
    private Intent intent;
    /**
     * container and layoutParams are read only when this is negative.
     */
    private int launchMode;
    
    public ShopCartTask(Context tContext, ActionItem tActionItem, int tLaunchMode, InnerItem tInnerItem, LayoutRelative tContainer, RelativeLayout.LayoutParams tParams)
    {
        context = tContext;
        actionItem = tActionItem;
        launchMode = tLaunchMode;
        innerItem = tInnerItem;
        container = tContainer;
        layoutParams = tParams;
        
        // The dialog shows at construction, before execute is called, and onPostExecute is the
        // only place that dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadCartInfo();
    }
    
    private ShopCartListResult loadCartInfo()
    {
        try
        {
            // An exception leaves cartInfo null, which onPostExecute reports with the load error
            // string.
            cartInfo = ContentUtil.loadShopCartList(context);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cartInfo;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        ShopCartListResult rCartInfo = (ShopCartListResult) result;
        if (rCartInfo != null)
        {
            if (rCartInfo.status.success)
            {
                if (launchMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    // The cart list travels to the new screen as an extra, together with the
                    // action's fields and the inner item.
                    intent.putExtra("ShopCartListInfo", cartInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory)
                    {
                        // When the action does not keep history, the opened screen is dropped from
                        // the back stack once the user leaves it. setFlags replaces any flags
                        // already on the intent.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
            
                    if (launchMode == 0)
                    {
                        context.startActivity(intent);
                    }
                    else if (launchMode == 1)
                    {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                }
                else
                {
                    WeShopCartView newContent = new WeShopCartView(context);
                    newContent.setLayoutParams(layoutParams);
                    // This cast requires context to be a BaseActivity on the embedding path.
                    newContent.setData((BaseActivity)context, cartInfo);
                    container.addView(newContent);
                }
            }
            else
            {
                // A response that parsed but reports failure shows the server's message together
                // with its status.
                ActionDispatcher.showMessage((Activity)context, rCartInfo.status.message, rCartInfo.status);
            }
        }
        else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.loaderror), null);
        }
        // The dialog is dismissed after every branch, including both error messages.
        progressDialog.dismiss();
        super.onPostExecute(rCartInfo);
    }
}
