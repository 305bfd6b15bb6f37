/*
 * Task that reads an order id or a receiver id from the action's "&"-separated parameters and
 * starts WeShopPayActivity for a result, passing both ids and a result code as extras. A loading
 * dialog shows at construction and is dismissed in onPostExecute. doInBackground returns null, so
 * its only effects are the parsing and the launch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2441821.WeShopPayActivity;

public final class PayLaunchTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private LoadingDialog progressDialog;
    
    public PayLaunchTask(Context tContext, ActionItem tActionItem)
    {
        context = tContext;
        actionItem = tActionItem;
        
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
        long orderId = 0;
        long toUId = 0;
        // only the first parameter naming an order or a receiver is used
        String[] paramArr = actionItem.actionParam.split("&");
        try
        {
            for (int i=0; i<paramArr.length; i++)
            {
                String part = paramArr[i];
                // This is a substring test, so any part containing "TID" matches; a part without a
                // value or with a non-numeric one leaves the ids at 0.
                if (part.indexOf("TID") >= 0)
                {
                    // For example, "a=1&TID=42&toUID=7" gives orderId 42 and leaves toUId at 0,
                    // because the loop stops at the first match.
                    orderId = Long.parseLong(part.split("=")[1]);
                    break;
                }
                else if (part.indexOf("toUID") >= 0)
                {
                    toUId = Long.parseLong(part.split("=")[1]);
                    break;
                }
            }
        }
        catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
        {
            // After a parse failure the ids keep whatever values they had, and the pay screen is
            // still started.
            e.printStackTrace();
        }
        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", orderId);
        intent.putExtra("toUID", toUId);
        // The result code is sent as an extra, separate from the request code passed to
        // startActivityForResult.
        intent.putExtra("ResultCode", 60235);
        ((Activity)context).startActivityForResult(intent, 60234);
        return null;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        // The dialog is dismissed only once doInBackground has returned, after the pay screen has
        // been requested.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
