/*
 * Loads a module page in the background, then either opens it in a new BaseActivity or embeds it
 * in a given layout. The constructor shows a loading dialog at once, and doInBackground fetches
 * the page using the action parameter plus the suffix. onPostExecute acts on the result and
 * dismisses the dialog. A null result or a failed status is reported through
 * ActionDispatcher.showMessage instead.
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
import cn.zhui.client2441821.view.ModulePageView;

// LoadPage任务

public final class PageLoadTask extends AsyncTask
{
	/**
	 * Written on the background thread and read in onPostExecute; it stays null when loading
	 * throws.
	 */
	private PageData result;
	private Context context;
	private ActionItem actionItem;
	private int mode; // <0: 嵌入当前布局, 0: 启动页面, 1: 启动页面并等待结果
	private InnerItem innerItem;
	private LayoutRelative layout;
	private LoadingDialog dialog;
	private RelativeLayout.LayoutParams layoutParams;
	private String suffix;
	private Intent intent;
	
	@Override
	protected final Object doInBackground(Object aobj[])
	{
	    return loadData();
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
	    if(result != null)
	    {
	        if(result.status.success)
	        {
	            // Mode 0 starts the activity and mode 1 starts it for a result with request code
	            // 60234. Any other non-negative mode builds the intent but starts nothing.
	            if(mode >= 0)
	            {
	                intent = new Intent(context, BaseActivity.class);
	                intent.putExtra("ModulePage", result);
	                intent.putExtra("ActionItem", actionItem);
	                intent.putExtra("ZID", actionItem.zid);
	                intent.putExtra("ActionID", actionItem.actionId);
	                intent.putExtra("SourceID", actionItem.sourceId);
	                intent.putExtra("ActionParam", actionItem.actionParam);
	                intent.putExtra("InnerItem", innerItem);
	                // Items that should not stay in history get FLAG_ACTIVITY_NO_HISTORY, so the
	                // page leaves the back stack once the user navigates away from it.
	                if(!actionItem.keepHistory)
	                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	                if(mode == 0)
	                    context.startActivity(intent);
	                else
	                if(mode == 1)
	                    ((Activity)context).startActivityForResult(intent, 60234);
	            } else
	            {
	                // Embedding relies on the context being a BaseActivity, since it is cast to
	                // one for bindPage.
	                ModulePageView pageView = new ModulePageView(context);
	                pageView.setLayoutParams(layoutParams);
	                pageView.bindPage((BaseActivity)context, actionItem, result);
	                layout.addView(pageView);

	            }
	        }else
	        {
	            ActionDispatcher.showMessage((Activity)context, result.status.message, result.status);
	        }
	    } else
	    {
	        ActionDispatcher.showMessage((Activity)context, context.getString(R.string.loaderror), null);
	    }
	    // The dialog is dismissed on every outcome, including errors.
	    dialog.dismiss();
	    super.onPostExecute(obj);
	}
	
	public PageLoadTask(Context c, ActionItem aitem, String suffix, int mode, InnerItem inner, LayoutRelative rel, android.widget.RelativeLayout.LayoutParams paras)
	{
	    context = c;
	    actionItem = aitem;
	    this.mode = mode;
	    innerItem = inner;
	    layout = rel;
	    layoutParams = paras;
	    this.suffix = suffix;
	    dialog = LoadingDialog.create(context);
	    dialog.show();
	}
		
	private PageData loadData()
	{
	    try
	    {
	        result =
	            ContentUtil.loadModulePage(context, actionItem.requestUrl,
	                actionItem.actionParam + suffix);
	    }
	        
	    catch(Exception exception)
	    {
	        exception.printStackTrace();
	    }
	    return result;
	}
	    	
}
