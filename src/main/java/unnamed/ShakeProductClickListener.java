/*
 * Product tap on the shake result. It opens the current item's first action through
 * ActionDispatcher, using the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CShakeView;

final class ShakeProductClickListener 
    implements android.view.View.OnClickListener
{
	private ShakeUpdateRunnable parent;

    ShakeProductClickListener(ShakeUpdateRunnable s)
    {
        parent = s;
    }

   public final void onClick(View view)
    {
        ActionDispatcher.dispatch(CShakeView.getActivity(parent.view), 
            CShakeView.getCurrentItem(parent.view).actions.get(0), null);
    }
}
