/*
 * Loads the receiver-address data off the UI thread behind a loading dialog, then opens the next
 * screen with it. The constructor shows the dialog, so it must run on the UI thread.
 * doInBackground stores the fetched data in receiverInfo. onPostExecute then starts BaseActivity
 * with that data and the action's fields as extras, adds a WeShopReceiverAddressMgtView to the
 * container, or shows an error, and dismisses the dialog in each case. A mode of 0 or 1 picks an
 * activity start, and a negative mode picks the in-place view.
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
import cn.zhui.client2441821.view.WeShopReceiverAddressMgtView;

// 异步启动任务类
public final class ActionLaunchTask extends AsyncTask {
	// 布局对象
	private LayoutRelative container;
	// 动作项对象
	private ActionItem item;
	// 内部数据项对象
	private InnerItem extra;
	// 布局参数对象
	private RelativeLayout.LayoutParams layoutParams;
	// 收货地址对象
	private ReceiverInfo receiverInfo;
	// 上下文对象
	private Context context;
	// 启动模式：0-使用startActivity()，1-使用startActivityForResult()，负数-使用addView()
	private int mode;
	// 加载对话框对象
	private LoadingDialog dialog;
	// 跳转Intent对象
	private Intent intent;
	
	/**
	 * 初始化并显示加载对话框
	 */
	public ActionLaunchTask(Context context, ActionItem item, int mode, InnerItem extra, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		// 引用关联
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.extra = extra;
		this.container = container;
		this.layoutParams = params;
		// 为自身添加对话框
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
	
	/**
	 * 异步执行方法
	 */
	protected final Object doInBackground(Object[] object) 
	{
		// 加载收货地址数据
		return this.fetchReceiverInfo();
	}
	
	/**
	 * 异步后处理方法
	 */
	protected final void onPostExecute(Object result)
	{
		// 强制类型转换
		ReceiverInfo info = (ReceiverInfo)result;
		// 结果判断
		if(info != null)
		{
			// 如果返回结果成功
			if(info.status.success)
			{		
				// 启动方式为Activity
				if(mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ReceiverInfo", receiverInfo);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", extra);
					if(item.keepHistory == false)
					{
						// setFlags replaces any flags on the intent with NO_HISTORY alone, so the
						// started activity is not kept in the back stack.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// 使用startActivity()进行启动
					if(mode == 0)
					{
						context.startActivity(intent);
					}
					// 使用startActivityForResult()进行启动
					else if(mode == 1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
				    // 在当前布局中添加收货地址管理视图
					WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(context);
					view.setLayoutParams(layoutParams);				
					// context must be a BaseActivity here, and both error paths below cast it to
					// Activity.
					view.a((BaseActivity)context, receiverInfo);
					container.addView(view);
				}
			}
			// 返回失败
			else 
			{
				// 提示错误
				ActionDispatcher.showMessage((Activity)context, info.status.message, info.status);
			}
		}
		// 返回空指针时提示超时
		else 
		{
			// A null result comes from fetchReceiverInfo when loading threw or returned null, and
			// it is reported as a timeout.
			ActionDispatcher.showMessage((Activity)context, context.getString(R.string.message_timeout), null);
		}
		// 取消对话框
		dialog.dismiss();
		// 调用父类方法
		super.onPostExecute(result);
	}
	
	/**
	 * 加载收货地址
	 * @return 收货地址对象
	 */
	private ReceiverInfo fetchReceiverInfo()
	{
		try {
			// 加载收货地址数据
			receiverInfo = ContentUtil.loadReceiverInfo(this.context);
		} catch (Exception e) {
			// The exception is only printed; receiverInfo keeps its earlier value, which is null
			// on a fresh task, so onPostExecute shows the timeout message.
			e.printStackTrace();
		}
		// 返回地址对象
		return receiverInfo;
	}
}
