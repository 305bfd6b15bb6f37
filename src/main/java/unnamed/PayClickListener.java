package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2441821.WeShopPayActivity;

/**
 * Asks for confirmation before leaving the pay screen; the negative button only closes the dialog.
 */
public final class PayClickListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public PayClickListener(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165382).setPositiveButton(2131165221, new PayConfirmListener(this)).setNegativeButton(2131165222, null).show();
  }
}
