/*
 * A dialog button handler that only dismisses the dialog; the constructor ignores its view
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

public final class HistoryDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public HistoryDialogDismissListener(WeShopMessageHistroyListView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
