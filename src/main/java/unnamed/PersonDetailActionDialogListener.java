/*
 * Handles a tap in an action dialog for the person detail page. Positions below the action count
 * dispatch that action. The position right after them restarts the page's load runnable on a new
 * thread, unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2441821.view.PersonDetailPageView;

public final class PersonDetailActionDialogListener
  implements DialogInterface.OnClickListener
{
  private ActionDialogInfo dialogInfo;
  private Context context;
  private CharSequence[] items;
  private PersonDetailPageView view;
  
  public PersonDetailActionDialogListener(PersonDetailPageView paramPersonDetailPageView, ActionDialogInfo paramActionDialogInfo, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramPersonDetailPageView;
    this.dialogInfo = paramActionDialogInfo;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Example with 2 actions: which 0 or 1 dispatch an action, 2 retries the load unless noRetry
    // is set, and higher indexes do nothing.
    if (which < this.dialogInfo.actions.size()) {
      ActionDispatcher.dispatch(this.context, (ActionItem)this.dialogInfo.actions.get(which), null);
    } else if ((which == this.dialogInfo.actions.size()) && (!this.dialogInfo.noRetry)) {
      new Thread(PersonDetailPageView.getLoadRunnable(this.view)).start();
    }
  }
}
