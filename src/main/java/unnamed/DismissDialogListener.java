/*
 * Dialog button handler that only dismisses the dialog it is attached to; the view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2441821.view.WeShopEvaluationView;

public final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public DismissDialogListener(WeShopEvaluationView weshopevaluationview)
    {
        super();
    }

    public final void onClick(DialogInterface dialoginterface, int which)
    {
        dialoginterface.dismiss();
    }
}
