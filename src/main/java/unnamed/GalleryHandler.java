/*
 * A Handler subclass with no message handling of its own; handleMessage only defers to the default
 * Handler behaviour.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2441821.view.CListGalleryView;

public final class GalleryHandler extends Handler{
    public GalleryHandler( CListGalleryView g)  {
    }
    
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
	}
}
