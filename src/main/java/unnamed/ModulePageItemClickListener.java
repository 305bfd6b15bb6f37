/*
 * Handles a tap in the list of an action dialog shown for a module's status. Rows follow
 * result.actions in order, and the row just past them means retry unless noRetry is set. A retry
 * starts the view's load runnable on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2441821.view.ModulePageView;

// 提示框列表项的点击事件监听类
public final class ModulePageItemClickListener implements DialogInterface.OnClickListener
{
	// 模块页面View对象
	private ModulePageView view;
	// 动作对话框属性对象
	private ActionDialogInfo result;
	// 上下文环境
	private Context context;
	// 列表项标题数组
	private CharSequence items[];
	
	public ModulePageItemClickListener(ModulePageView view, ActionDialogInfo result, Context context, CharSequence items[])
	{
		// 引用关联
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int position) 
	{
		// 如果用户点击的是动作项
		if (position < this.result.actions.size()) {
			// 立即执行该动作项的指令
			ActionDispatcher.dispatch(this.context, (ActionItem)this.result.actions.get(position), null);
		}
		// 如果用户点击的是“重试”
		else if (position == this.result.actions.size() && !this.result.noRetry) {
			// 立即执行界面刷新线程
			new Thread(ModulePageView.getLoadRunnable(this.view)).start();
		}
	}
}
