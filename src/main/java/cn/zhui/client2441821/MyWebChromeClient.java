package cn.zhui.client2441821;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** A chrome client whose page file inputs (Android 5 and later) reach the one-argument chooser hook. */
public class MyWebChromeClient extends WebChromeClient {
    public MyWebChromeClient(WebChromeClient client) {
    }

    /** The chooser hook: answer uploadMsg with the chosen file's Uri, or null. */
    public void openFileChooser(ValueCallback uploadMsg) {
    }

    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
        openFileChooser(new ValueCallback<Uri>() {
            public void onReceiveValue(Uri uri) {
                callback.onReceiveValue(uri == null ? null : new Uri[] {uri});
            }
        });
        // True tells the web view the chooser is handled, so it waits for the callback.
        return true;
    }
}
