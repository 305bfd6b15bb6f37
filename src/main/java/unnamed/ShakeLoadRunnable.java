/*
 * Fetches one shake result. It marks the view as loading and requests the result. On success it
 * stores the first item and posts the view's update runnable to the UI handler.
 */
package unnamed;

import cn.zhui.client2441821.view.CShakeView;

public final class ShakeLoadRunnable
    implements Runnable
{
	private CShakeView view;
    public ShakeLoadRunnable(CShakeView shakeview)
    {
    	view = shakeview;
    }

    public final void run()
    {
        try
        {
            CShakeView.setLoading(view, true);
            CShakeView.setResult(view, ContentUtil.requestResult(CShakeView.getActivity(view), 
                CShakeView.getRequestUrl(view), "", 0, CShakeView.getImageSize(view), 
                false));
            if(CShakeView.getResult(view).status.success)
            {
                CShakeView.setCurrentItem(view, CShakeView.getResult(view).items.get(0));
                CShakeView.getUiHandler(view).post(CShakeView.getUpdateRunnable(view));
            } else
            {
                // A failed status and any exception both end in onLoadFailed. This method does not
                // clear the loading flag; ShakeUpdateRunnable does so after a success.
                view.onLoadFailed();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            view.onLoadFailed();
        }
    }
}
