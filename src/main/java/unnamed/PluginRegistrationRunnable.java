/*
 * Initialises the gap activity's plugins on the UI thread, then registers the service name
 * PhoneGapZhuiPlugin with its class name in the web view's plugin manager.
 */
package unnamed;

import cn.zhui.client2441821.PhoneGap;

final class PluginRegistrationRunnable implements Runnable {
    private StartupAdRunnable owner;

    PluginRegistrationRunnable(StartupAdRunnable startup) {
        this.owner = startup;
    }

    @Override
    public final void run() {
        PhoneGap.initPlugins(this.owner.gap);
        PhoneGap.webView(this.owner.gap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2441821.PhoneGapZhuiPlugin");
    }
}
