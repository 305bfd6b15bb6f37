/*
 * Dialog click handler that closes the dialog on any button, using whichever DialogInterface the
 * click arrives from.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.WeShopCommentListView;

// 提示对话框的“确认”按钮监听类
public final class CommentDismissListener implements DialogInterface.OnClickListener {

	public CommentDismissListener(WeShopCommentListView view)
	{
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		// 取消对话框
		dialog.dismiss();
	}
}
