/*
 * Background task that loads logistics information for an action and then either opens a
 * BaseActivity with it or embeds a logistics view in a container. The action's actionParam goes to
 * ContentUtil.loadLogisticInfo on the worker thread. On the UI thread, launchMode picks the
 * outcome: a negative value adds a WeShopLogisticView to the container, 0 starts the activity, and
 * 1 starts it for a result. A loading dialog appears when the task is constructed and is dismissed
 * at the end of onPostExecute on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.component.LayoutRelative;
import cn.zhui.client2441821.view.WeShopLogisticView;

public final class LogisticLoadTask extends AsyncTask
{
    private Context context;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private LogisticResponse logisticInfo;
    private Intent intent;
    /**
     * container and layoutParams are read only when this is negative.
     */
    private int launchMode;
    
    public LogisticLoadTask(Context tContext, ActionItem tActionItem, int tLaunchMode, InnerItem tInnerItem, LayoutRelative tContainer, RelativeLayout.LayoutParams tParams)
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
        return loadLogistic();
    }
    
    private LogisticResponse loadLogistic()
    {
        try
        {
            // An exception leaves logisticInfo null, which onPostExecute reports with the load
            // error string.
            logisticInfo = ContentUtil.loadLogisticInfo(context, actionItem.actionParam);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return logisticInfo;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        LogisticResponse rLogisticInfo = (LogisticResponse) result;
        if (rLogisticInfo != null)
        {
            if (rLogisticInfo.status.success)
            {
                if (launchMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    // The loaded info travels to the new screen as an extra, together with the
                    // action's fields and the inner item.
                    intent.putExtra("LogisticInfo", logisticInfo);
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
                    WeShopLogisticView newContent = new WeShopLogisticView(context);
                    newContent.setLayoutParams(layoutParams);
                    // This cast requires context to be a BaseActivity on the embedding path.
                    newContent.setData((BaseActivity)context, logisticInfo);
                    container.addView(newContent);
                }
            }
            else
            {
                // A response that parsed but reports failure shows the server's message together
                // with its status.
                ActionDispatcher.showMessage((Activity)context, rLogisticInfo.status.message, rLogisticInfo.status);
            }
        }
        else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.loaderror), null);
        }
        // The dialog is dismissed after every branch, including both error messages.
        progressDialog.dismiss();
        super.onPostExecute(rLogisticInfo);
    }
}
