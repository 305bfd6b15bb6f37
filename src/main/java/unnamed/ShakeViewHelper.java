package unnamed;

import cn.zhui.client2441821.view.CShakeView;

public class ShakeViewHelper
{
	public final CShakeView shakeView;
	public ShakeViewHelper(CShakeView shakeView)
	{
		this.shakeView=shakeView;
	}
	public void startShake()
	{
		// Starts the shake listener held by the wrapped shake view.
		CShakeView.getShakeListener(shakeView).start();
	}
}
