/*
 * Coupon tap on the shake result. It dispatches the first action of the view's current item, so
 * that item needs at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CShakeView;

final class ShakeCouponClickListener 
    implements android.view.View.OnClickListener
{
	private ShakeUpdateRunnable parent;

    ShakeCouponClickListener(ShakeUpdateRunnable s)
    {
        parent = s;
    }

    public final void onClick(View view)
    {
        ActionDispatcher.dispatch(CShakeView.getActivity(parent.view), 
            CShakeView.getCurrentItem(parent.view).actions.get(0), null);
    }
}
