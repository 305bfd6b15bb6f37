/*
 * Handles a payment result message on the handler's thread; only what 1 is acted on, with msg.obj
 * as the result string. It dismisses the progress, cuts out the resultStatus value, and first
 * checks PayResultParser against the order's partner id. A parse result of 1 shows an alert. A
 * status of {9000} finishes the pay screen and opens BaseActivity with buyok true. Any other
 * status shows an alert whose text is looked up by a name built from the status.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.WeShopPayActivity;

public final class PayResultHandler extends Handler
{
  private WeShopPayActivity activity;

  public PayResultHandler(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String localString = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1:
        this.activity.dismissProgress();
        try
        {
          int i = localString.indexOf("resultStatus=");
          i += "resultStatus=".length();
          // For example, "resultStatus={9000};memo={}" puts i just after the '=' and cuts up to
          // and including the first '}', giving "{9000}". If no '}' follows, indexOf returns -1,
          // substring throws, and the catch shows the raw string.
          String status = localString.substring(i, localString.indexOf("}", i) + 1);
          if (new PayResultParser(localString).parse(WeShopPayActivity.getOrder(this.activity).partnerId) == 1)
          {
            ContentUtil.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165413), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (status.equals("{9000}"))
          {
            int j;
            // The result code passes 60235 back when the screen was started with that request
            // code, and 1 otherwise.
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
              j = 1;
            else
              j = 60235;
            this.activity.setResult(j);
            this.activity.finish();
            Intent localIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem localActionItem = new ActionItem();
            localActionItem.actionType = 200003;
            localIntent.putExtra("buyok", true);
            localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            localIntent.putExtra("ActionItem", localActionItem);
            this.activity.startActivityForResult(localIntent, 60234);
            break;
          }
          // For example, "{4000}" becomes the string name alpay_error_4000. An unknown name gives
          // id 0, getString throws, and the catch shows the raw result string instead.
          ContentUtil.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName())), 2130837738);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
          ContentUtil.showAlert(this.activity, this.activity.getString(2131165224), localString, 2130837738);
        }
        break;
      default:
        break;
      }
      super.handleMessage(paramMessage);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
