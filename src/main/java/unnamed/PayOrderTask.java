/*
 * Requests payment for an order on a background thread, then starts the step for the chosen method
 * on the main thread. requestPay calls the pay endpoint with TID, TIDs and PayType, stores the
 * parsed PayResult on the activity, and reports the order's status.success as read back after
 * that. For type 1, a PayStatusChecker runs; when it returns true, the progress is dismissed and a
 * new paying dialog is stored. For type 2, the progress is dismissed and PayUtil.query runs; a
 * nonzero result offers retry or cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2441821.WeShopPayActivity;

public final class PayOrderTask extends AsyncTask
{
  private Context context;
  final WeShopPayActivity activity;
  private int payType;
  private long tid;
  private String tids;

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return Boolean.valueOf(requestPay());
  }

  @Override
  protected final void onPostExecute(Object object) {
	  boolean bool = ((Boolean)object).booleanValue();
	  // An exception while starting the method's step shows the same failure toast as a rejected
	  // request.
	  if (bool)
		  try
		  {
			  switch (this.payType)
			  {
			  case 1:
				  if (new PayStatusChecker().check(WeShopPayActivity.getOrder(this.activity).outTradeNo, WeShopPayActivity.getExtra(this.activity), 1, this.activity))
				  {
					  this.activity.dismissProgress();
					  WeShopPayActivity.setProgressDialog(this.activity, ContentUtil.showDialog(this.activity, null, this.activity.getString(R.string.pay_paying), false));
				  }
				  break;
			  case 2:
				  this.activity.dismissProgress();
				  String str = WeShopPayActivity.getOrder(this.activity).outTradeNo;
				  if (PayUtil.query(this.activity, null, null, str, "00") != 0) {
					  AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
					  // The retry and cancel buttons get this task, so their handlers can reach
					  // the activity through it.
					  localBuilder.setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.pay_plugin_missing).setPositiveButton(R.string.pay_plugin_retry, new PayRetryListener(this)).setNegativeButton(R.string.pay_plugin_cancel, new PayCancelListener(this));
					  localBuilder.create().show();
				  }
				  break;
			  default:
				  break;
			  }
		  }
	  catch (Exception localException)
	  {
		  Toast.makeText(this.activity, R.string.pay_step_failed, Toast.LENGTH_SHORT).show();
	  }
	  else
	  {
		  // A failed pay request closes method 2's progress dialog and says so.
		  this.activity.dismissProgress();
		  Toast.makeText(this.activity, R.string.pay_step_failed, Toast.LENGTH_SHORT).show();
	  }
	  super.onPostExecute(Boolean.valueOf(bool));
  }

  public PayOrderTask(WeShopPayActivity parameter, String pTids, long pTid, Context context, int payType) {
    this.activity = parameter;
    this.tid = pTid;
    this.tids = pTids;
    this.context = context;
    this.payType = payType;
  }

  private Boolean requestPay()
  {
    boolean bool;
    try
    {
    	  WeShopPayActivity localWeShopPayActivity = this.activity;
    	  Context localContext = this.context;
    	  int payType = this.payType;
    	  long lTid = this.tid;
    	  String lTids = this.tids;
				String str = ApiConfig.getBaseUrl(localContext, "");
				str += "/weshop/order/WsOrderPay." + ApiConfig.pageExtension + "?TID=" + lTid + "&TIDs=" + lTids + "&PayType=" + payType + ApiConfig.getCommonParams(localContext);
				// The stored PayResult must be set before the order is read on the next line,
				// since the success flag comes from it.
				WeShopPayActivity.setPayResult(localWeShopPayActivity, new PayResult(HttpHelper.request(localContext, str, 0, true, false)));
				bool = WeShopPayActivity.getOrder(this.activity).status.success;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // A network or parse failure reports false, which leads onPostExecute to the failure toast.
      bool = false;
    }
   return Boolean.valueOf(bool);
  }
}
