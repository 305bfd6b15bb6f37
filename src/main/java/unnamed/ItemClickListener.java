/*
 * Handles a choice in an action dialog built from an ActionDialogInfo. Positions below the action
 * count dispatch that action. The position just past them starts the list load again on a new
 * thread, unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2441821.view.CListView;

/**
 * 列表项点击事件
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
	/**
	 * 绑定的列表
	 */
	private CListView listView;

	/**
	 * 基本消息
	 */
	private ActionDialogInfo result;

	/**
	 * 绑定的上下文
	 */
	private Context context;

	/**
	 * 菜单项目
	 */
	private CharSequence items[];

	/**
	 * 构造函数
	 */
	public ItemClickListener(CListView view, ActionDialogInfo dialog, Context contextObj, CharSequence[] summaryItems) {
		listView = view;
		result = dialog;
		context = contextObj;
		items = summaryItems;
	}

	/**
	 * 点击事件调用函数
	 */
	@Override
	public final void onClick(DialogInterface dialog, int position) {
		// Menu positions list result.actions first, so with three actions, positions 0 to 2
		// dispatch and position 3 is the retry entry.
		if (position < result.actions.size()) {
			ActionItem item = (ActionItem) result.actions.get(position);
			ActionDispatcher.dispatch(context, item, null);
		} else if (position == result.actions.size() && !result.noRetry) {
			new Thread(CListView.getLoadRunnable(listView)).start();
		} else {
		}
	}

}
