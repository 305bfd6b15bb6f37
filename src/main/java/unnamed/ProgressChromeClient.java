/*
 * Passes page load progress to the image viewer's window progress bar. It scales the 0 to 100
 * value by 100 to match the activity's 0 to 10000 progress range.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2441821.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;
	
	public ProgressChromeClient(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int progress) {
		this.activity.setProgress(progress*100);
	}
    
}
