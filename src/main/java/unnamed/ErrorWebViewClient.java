/*
 * Web view client for the image viewer that shows a long toast whenever a page fails to load,
 * holding the load-error title followed by the error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2441821.ImageViewerActivity;
import cn.zhui.client2441821.R;

public final class ErrorWebViewClient extends WebViewClient
{
	private ImageViewerActivity activity;
	
	public ErrorWebViewClient(ImageViewerActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(this.activity, this.activity.getString(R.string.title_load_error)+": "+description, Toast.LENGTH_LONG).show();
	}
    
	/**
	 * This only defers to the default behaviour; nothing extra happens when a page finishes.
	 */
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

}
