/*
 * Handles a tap in an action dialog built from an ActionDialogInfo. Positions below the action
 * count dispatch that action. The position right after them restarts the content view's load on a
 * new thread, unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2441821.view.ContentShowView;

public final class ContentShowActionDialogListener
  implements DialogInterface.OnClickListener
{
  private ActionDialogInfo dialogInfo;
  private Context context;
  private CharSequence[] items;
  private ContentShowView contentView;
  
  public ContentShowActionDialogListener(ContentShowView paramContentShowView, ActionDialogInfo paramActionDialogInfo, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.contentView = paramContentShowView;
    this.dialogInfo = paramActionDialogInfo;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Example with 3 actions: which 0 to 2 dispatch an action, 3 retries the load unless noRetry
    // is set, and higher indexes do nothing.
    if (which < this.dialogInfo.actions.size()) {
      ActionDispatcher.dispatch(this.context, this.dialogInfo.actions.get(which), null);
    } else if ((which == this.dialogInfo.actions.size()) && (!this.dialogInfo.noRetry)) {
      new Thread(this.contentView.loadContent).start();
    }
  }
}
