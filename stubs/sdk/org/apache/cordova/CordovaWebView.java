// Stand-in for the web-app framework's web view (Cordova), which is not served in the form the code
// calls: a plain WebView holding the plugin manager that PhoneGap registers its plugin with.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

import org.apache.cordova.api.PluginManager;

public class CordovaWebView extends WebView {
    public PluginManager pluginManager;

    public CordovaWebView(Context context) {
        super(context);
    }
}
