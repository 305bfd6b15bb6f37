/*
 * Chrome client for the HTML-mode screen that answers the web view's file-upload requests and its
 * JavaScript alerts. Each file-chooser overload stores the upload callback on the activity reached
 * through the holder, then opens a system chooser with request code 1. The activity's result
 * handling can then hand the picked file back to that stored callback. Alerts appear as a native
 * dialog instead of the web view's own.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2441821.HtmlModeActivity;
import cn.zhui.client2441821.MyWebChromeClient;
import cn.zhui.client2441821.R;

final class FileChooserChromeClient extends MyWebChromeClient
{
	private HtmlModeHolder holder;
	
	FileChooserChromeClient(HtmlModeHolder holder, WebChromeClient client)
	{
		super(client);
		this.holder = holder;
	}

	       /**
	        * The acceptType and capture arguments are ignored; the chooser is limited to images.
	        * This form always replaces any stored callback.
	        */
	       @SuppressWarnings("unused")
		public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture){
	           HtmlModeActivity.setUploadMessage(this.holder.parent.activity, uploadMsg);

	           Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	           i.addCategory(Intent.CATEGORY_OPENABLE);
	           i.setType("image/*");
	           this.holder.parent.activity.startActivityForResult( Intent.createChooser( i, this.holder.parent.activity.getString(R.string.file_browser) ), 1 );
	       }

	       @SuppressWarnings("unused")
		public final void openFileChooser(ValueCallback uploadMsg, String acceptType){
	           HtmlModeActivity.setUploadMessage(this.holder.parent.activity, uploadMsg);

	           Intent i = new Intent(Intent.ACTION_GET_CONTENT);	           
	           i.addCategory(Intent.CATEGORY_OPENABLE);
	           i.setType("image/*");
	           this.holder.parent.activity.startActivityForResult( Intent.createChooser( i, this.holder.parent.activity.getString(R.string.file_browser) ), 1 );
	       }

	       /**
	        * This single-argument form accepts any file type. It opens a chooser only when no
	        * callback is already stored, so a request made while another is pending neither stores
	        * its callback nor opens a chooser.
	        */
	       @SuppressWarnings("unused")
		public final void openFileChooser(ValueCallback uploadMsg){
	           if(HtmlModeActivity.getUploadMessage(this.holder.parent.activity) == null)
	           {
	        	   HtmlModeActivity.setUploadMessage(this.holder.parent.activity, uploadMsg);
		           Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		           i.addCategory(Intent.CATEGORY_OPENABLE);  
		           i.setType("*/*");  
		           this.holder.parent.activity.startActivityForResult(
		                   Intent.createChooser(i, this.holder.parent.activity.getString(R.string.file_chooser)),
		                   1);
	           }
	       }

	   /**
	    * The dialog cannot be cancelled by back or an outside tap; its OK button is the way to
	    * close it.
	    */
	   public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			   final AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.holder.parent.activity).setTitle(R.string.title_alert).setMessage(message).setNegativeButton(R.string.ok, new AlertOkListener(this));
		    localBuilder.setCancelable(false);
		    localBuilder.create();
		    localBuilder.show();
		    // The JsResult is cancelled at once rather than when OK is pressed, so the page's
		    // script goes on without waiting for the dialog. Returning true tells the web view the
		    // alert was handled.
		    result.cancel();
		    return true;
	   };
}
