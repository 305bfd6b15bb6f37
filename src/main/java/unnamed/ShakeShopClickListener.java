/*
 * Shop tap on the shake result. It dispatches the current item's first action, looked up at click
 * time rather than when the listener was set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CShakeView;

final class ShakeShopClickListener 
	implements android.view.View.OnClickListener
{
	private ShakeUpdateRunnable parent;
	
	ShakeShopClickListener(ShakeUpdateRunnable s)
	{
	    parent = s;
	}

	public final void onClick(View view)
	{
	    ActionDispatcher.dispatch(CShakeView.getActivity(parent.view), 
	        CShakeView.getCurrentItem(parent.view).actions.get(0), null);
	}
}
