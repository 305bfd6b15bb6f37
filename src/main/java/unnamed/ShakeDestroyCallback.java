package unnamed;

import cn.zhui.client2441821.view.CShakeView;

// 页面销毁时的回调
public final class ShakeDestroyCallback implements DestroyCallback
{
	private CShakeView view;

    public ShakeDestroyCallback(CShakeView s)
    {
        view = s;
    }

    /**
     * Stops the shake animation and the shake detection when the page is destroyed.
     */
    public final void onDestroy()
    {
        CShakeView.getShakeAnimation(view).stop();
        CShakeView.getShakeListener(view).stop();
    }
}
