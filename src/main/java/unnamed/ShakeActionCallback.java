/*
 * Action callback for the shake page that starts the view's shake animation.
 */
package unnamed;

import cn.zhui.client2441821.view.CShakeView;

public final class ShakeActionCallback implements ActionCallback2
{
	private CShakeView view;
	
	public ShakeActionCallback(CShakeView s)
	{
	    view = s;
	}

	public final void onAction()
	{
	    CShakeView.getShakeAnimation(view).start();
	}
}
