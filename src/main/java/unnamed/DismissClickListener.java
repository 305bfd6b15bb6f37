/*
 * Dialog button handler that closes the dialog it belongs to and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.CListView;

/**
 * 取消事件处理
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
	/**
	 * 构造函数
	 */
	public DismissClickListener(CListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
