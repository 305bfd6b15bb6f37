/*
 * Loads the first page of favourite items on a background thread, then on the UI thread it opens
 * BaseActivity with the result, adds a CListView showing it to a given layout, or shows an error
 * message. The constructor shows a loading dialog right away. doInBackground calls loadFavList,
 * which stores the response in the result field. onPostExecute reads that field rather than its
 * argument and dismisses the dialog in every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.LayoutRelative;
import cn.zhui.client2441821.view.CListView;

public final class FavListLoadTask extends AsyncTask
{
  private Context context;
  private ActionItem actionItem;
  private int targetType;
  private InnerItem innerItem;
  private LayoutRelative parentLayout;
  private RelativeLayout.LayoutParams layoutParams;
  /**
   * Stays null if the request throws, and onPostExecute then shows the generic load-error string.
   */
  private LoadResult result;
  private LoadingDialog loadingDialog;
  private Intent intent;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadFavList();
  }

  protected final void onPostExecute(Object paramObject)
  {
    if (this.result != null)
    {
      CListView localCListView;
      if (this.result.status.success)
      {
        // A non-negative targetType launches BaseActivity with the result and the action item's
        // fields as extras: 0 starts it plainly and 1 starts it for a result with request code
        // 60234. A negative value builds the list in place instead, and that path needs context to
        // be a BaseActivity.
        if (this.targetType >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ListInfo", this.result);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.targetType == 0)
            this.context.startActivity(this.intent);
          else if (this.targetType == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          localCListView = new CListView(this.context);
          localCListView.setLayoutParams(this.layoutParams);
          localCListView.setup((BaseActivity)this.context, this.actionItem, this.result);
          this.parentLayout.addView(localCListView);
        }
      }
      else
        ActionDispatcher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
    }
    else
    {
      ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.loaderror), null);
    }
    this.loadingDialog.dismiss();
    super.onPostExecute(paramObject);
  }

  public FavListLoadTask(Context paramContext, ActionItem paramActionItem, int targetType, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.actionItem = paramActionItem;
    this.targetType = targetType;
    this.innerItem = paramInnerItem;
    this.parentLayout = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.loadingDialog = LoadingDialog.create(paramContext);
    this.loadingDialog.show();
  }

  private LoadResult loadFavList()
  {
    try
    {
      // Page and size are fixed at 1 and 20, so for actionParam "A=1" the query reads
      // "?A=1&CurrentPage=1&PageSize=20", followed by the common parameters.
      String url = ApiConfig.getBaseUrl(this.context, "") + "/weshop/item/WsItemFavList." + ApiConfig.pageExtension + "?" + this.actionItem.actionParam + "&CurrentPage=" + 1 + "&PageSize=" + 20 + ApiConfig.getCommonParams(this.context);
      this.result = new LoadResult(HttpHelper.request(this.context, url, 0, true, false));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.loadingDialog.dismiss();
    }
    return this.result;
  }
}
