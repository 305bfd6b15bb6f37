/*
 * WebViewClient for the main activity's page. Navigation goes through ContentUtil.parseUrl: action
 * links dispatch one ActionItem from the page data by index, and action-group links dispatch the
 * first item of each matching group. Links flagged as original URLs load in the WebView; anything
 * else is consumed without loading. When a page finishes, images are enabled, loading views give
 * way to the refresh and back buttons, cookies are synced, and a PageStatsTask is started with the
 * URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;

public final class MainWebViewClient extends WebViewClient {
    private main activity;

    public MainWebViewClient(main main) {
        this.activity = main;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onPageStarted:");
        stringBuilder.append(url);
        ContentUtil.logDebug("AppDebug", stringBuilder.toString());
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling makes the WebView stop loading the page on any certificate error.
        sslErrorHandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ContentUtil.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Image loading is switched on only after the page has finished.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.loadingroot).setVisibility(View.GONE);
        this.activity.findViewById(R.id.loadingstatus).setVisibility(View.GONE);
        this.activity.findViewById(R.id.refreshbutton).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.turnbackbutton).setVisibility(View.VISIBLE);
        main.setReady(true);
        main.setLoadInProgress(this.activity, false);
        // Writes cookies from memory to persistent storage, so cookies set by this page are kept.
        CookieSyncManager.getInstance().sync();
        new PageStatsTask(this.activity, url, 0).execute();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("shouldOverrideUrlLoading:");
        stringBuilder.append(url);
        ContentUtil.logDebug("AppDebug", stringBuilder.toString());
        UrlInfo urlInfo = ContentUtil.parseUrl(this.activity, url);
        if (urlInfo.action == UrlAction.ACTION) {
            // An index at or past the size of the actions list dispatches nothing; for example,
            // "3" with three actions is ignored, but the URL is still consumed.
            if (main.getPageData(this.activity).actions.size() > Integer.parseInt(urlInfo.actionIndex)) {
                ActionDispatcher.dispatch(this.activity, (ActionItem) main.getPageData(this.activity).actions.get(Integer.parseInt(urlInfo.actionIndex)), null);
            }
        } else if (urlInfo.action == UrlAction.ACTIONGROUP) {
            int i;
            int groupId = Integer.parseInt(urlInfo.actionIndex);
            boolean found = false;
            // The loop does not stop at the first match, so every group with this id is
            // dispatched.
            for (i = 0; i < main.getPageData(this.activity).groups.size(); i++) {
                if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).id == groupId) {
                    // A group with several items dispatches its first item with an InnerItem that
                    // wraps the whole group. A single-item group dispatches that item alone, and
                    // an empty group only marks the id as found.
                    if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.size() > 1) {
                        InnerItem innerItem = new InnerItem(true, (ActionGroup) main.getPageData(this.activity).groups.get(i), null);
                        ActionDispatcher.dispatch(this.activity, (ActionItem) ((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.get(0), innerItem);
                    } else if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.size() == 1) {
                        ActionDispatcher.dispatch(this.activity, (ActionItem) ((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.get(0), null);
                    }
                    found = true;
                }
            }
            // An unmatched id is rebuilt as an "actionitems:<id>" URL and parsed again, and the
            // returned value is not used.
            if (!found) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("actionitems:");
                stringBuilder2.append(groupId);
                ContentUtil.parseUrl(this.activity, stringBuilder2.toString());
            }
        } else if (urlInfo.isOrgUrl) {
            // Returning false lets the WebView load the URL itself.
            super.shouldOverrideUrlLoading(webView, url);
            return false;
        }
        // Returning true tells the WebView the URL was handled here, so it does not navigate.
        return true;
    }
}
