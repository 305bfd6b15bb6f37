/*
 * Close-button handler for the plain status alert; it acts only when the result succeeded,
 * switching on the host item's uiControl. Value 1 finishes the host activity and 6 finishes it
 * with result 2. Value 7 brings main forward, clearing the activities above it, and 8 does the
 * same with the RELOAD extra. Any other value does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2441821.main;

final class ReturnDialogListener
  implements DialogInterface.OnClickListener
{
  private ReturnDialogRunnable runnable;

  ReturnDialogListener(ReturnDialogRunnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (this.runnable.holder.info.success)
    {
      switch (this.runnable.host.item.uiControl)
      {
      default:
        return;
      case 1:
        this.runnable.host.activity.finish();
        return;
      case 6:
        this.runnable.host.activity.setResult(2);
        this.runnable.host.activity.finish();
        return;
      case 7:
      {
        Intent intent = new Intent(this.runnable.host.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.runnable.host.activity.startActivity(intent);
        return;
      }
      case 8:
      {
        Intent intent = new Intent(this.runnable.host.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("RELOAD", true);
        this.runnable.host.activity.startActivity(intent);
        return;
      }
      }
    }
  }
}
