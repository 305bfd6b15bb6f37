/*
 * A dialog button handler that only dismisses the dialog; the constructor ignores its view
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.WeShopMessageLastListView;

public final class LastMessageDismissListener
  implements DialogInterface.OnClickListener
{
  public LastMessageDismissListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
