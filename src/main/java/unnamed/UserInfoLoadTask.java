/*
 * Fetches the user info on a background thread while a loading dialog is shown. On success, a mode
 * of 0 or above opens BaseActivity with the user info and the action's details as extras. A
 * negative mode instead adds a bound WeShopUserInfoView to the given layout. A failed status or a
 * null result shows a message.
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
import cn.zhui.client2441821.view.WeShopUserInfoView;

public final class UserInfoLoadTask
  extends AsyncTask<Object, String, LoadResult2>
{
  private Context context;
  private ActionItem actionItem;
  private int mode;
  private InnerItem innerItem;
  private String plusParams;
  private RelativeLayout.LayoutParams layoutParams;
  private LayoutRelative layout;
  private LoadResult2 userInfo;
  private Intent intent;
  /**
   * Shown as soon as the task is constructed, so execute must follow construction, because only
   * onPostExecute dismisses the dialog.
   */
  private LoadingDialog dialog;
  
  public UserInfoLoadTask(Context context, ActionItem actionItem, String plusParams, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.layout = layout;
    this.layoutParams = layoutParams;
    this.plusParams = plusParams;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }
  
  @Override
  protected final LoadResult2 doInBackground(Object... paramArrayOfObject)
  {
    // Runs on the background thread; the result is the same object that is stored in userInfo.
    return loadUserInfo();
  }
  
  @Override
  protected final void onPostExecute(LoadResult2 result)
  {
    // A null result means the fetch threw or returned nothing, and a generic load error message is
    // shown.
    if (result != null)
    {
      if (result.status.success)
      {
        // A mode of 0 or above opens a new activity, and a negative mode embeds the view in the
        // layout instead.
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("UserInfo", this.userInfo);
          this.intent.putExtra("PlusParams", this.plusParams);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory, the started activity is not kept in the back stack once the user
          // leaves it.
          if (!this.actionItem.keepHistory) {
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          // Mode 0 starts the activity plainly, mode 1 starts it for a result with request code
          // 60234, and other positive modes build the intent but start nothing.
          if (this.mode == 0) {
            this.context.startActivity(this.intent);
          } else if (this.mode == 1) {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          WeShopUserInfoView localWeShopUserInfoView = new WeShopUserInfoView(this.context);
          localWeShopUserInfoView.setLayoutParams(this.layoutParams);
          // Here the context must be a BaseActivity, and on the message paths an Activity, for the
          // casts to hold.
          localWeShopUserInfoView.bind((BaseActivity)this.context, this.userInfo, this.plusParams);
          this.layout.addView(localWeShopUserInfoView);
        }
      }
      else {
        ActionDispatcher.showMessage((Activity)this.context, result.status.message, result.status);
      }
    }
    else {
      ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.loaderror), null);
    }
    // The dialog is closed after every outcome, including errors.
    this.dialog.dismiss();
    super.onPostExecute(result);
  }
  
  private LoadResult2 loadUserInfo()
  {
    try
    {
      // An exception is printed and leaves userInfo null, which onPostExecute reports as a load
      // error.
      this.userInfo = ContentUtil.getUserInfo(this.context);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return this.userInfo;
  }
}
