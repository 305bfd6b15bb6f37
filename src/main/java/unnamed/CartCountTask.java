/*
 * Background task that fetches the shopping cart count from the cart list endpoint and, back on
 * the UI thread, stores it in MyApplication.cartCount. Without an adapter it shows the count in
 * the given text view and hides the view at zero. With an adapter it only refreshes the adapter.
 * On failure ActionDispatcher shows the server's message for an unsuccessful status, or the load
 * error string when nothing was parsed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2441821.MyApplication;

public final class CartCountTask extends AsyncTask
{
    private Context context;
    private TextView countView;
    private ShopCartAdapter adapter;
    private ShopCartCountResult cartCountResult;
    
    public CartCountTask(Context tContext, TextView textView, ShopCartAdapter tAdapter)
    {
        context = tContext;
        countView = textView;
        adapter = tAdapter;
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadCartCount();
    }
    
    private ShopCartCountResult loadCartCount()
    {
        try
        {
            String cartCountUrl = ApiConfig.getBaseUrl(context, "")+"/weshop/order/WsShopCartListSimple."+ApiConfig.pageExtension+"?"+ApiConfig.getCommonParams(context);
            // Any exception while building the URL, requesting or parsing leaves cartCountResult
            // null, which onPostExecute reports as a load error.
            cartCountResult = new ShopCartCountResult(HttpHelper.request(context, cartCountUrl, 0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cartCountResult;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        // The result is the same object as cartCountResult, so the two names below refer to one
        // result.
        ShopCartCountResult rCartCountResult = (ShopCartCountResult) result;
        if (rCartCountResult != null)
        {
            if (rCartCountResult.status.success)
            {
                MyApplication.cartCount = cartCountResult.count;
                // For example, a count of 3 shows "3", while 0 or less hides the view. A null
                // countView skips the display but still updates cartCount.
                if (countView != null && adapter == null)
                {
                    if (cartCountResult.count > 0)
                    {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(cartCountResult.count+"");
                    }
                    else
                    {
                        countView.setVisibility(View.GONE);
                    }
                }
                if (adapter != null)
                {
                    adapter.notifyDataSetChanged();
                }
            }
            else
            {
                // context must be an Activity for this cast and the one in the else branch.
                ActionDispatcher.showMessage((Activity)context, rCartCountResult.status.message, rCartCountResult.status);
            }
        }
        else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.loaderror), null);
        }
        super.onPostExecute(rCartCountResult);
    }
}
