package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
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
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onPageStarted:");
        stringBuilder.append(str);
        ContentUtil.logDebug("AppDebug", stringBuilder.toString());
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        ContentUtil.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(webView, str);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(0);
        this.activity.findViewById(R.id.loadingroot).setVisibility(8);
        this.activity.findViewById(R.id.loadingstatus).setVisibility(8);
        this.activity.findViewById(R.id.refreshbutton).setVisibility(0);
        this.activity.findViewById(R.id.turnbackbutton).setVisibility(0);
        main.setReady(true);
        main.setLoadInProgress(this.activity, false);
        CookieSyncManager.getInstance().sync();
        new PageStatsTask(this.activity, str, 0).execute();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("shouldOverrideUrlLoading:");
        stringBuilder.append(str);
        ContentUtil.logDebug("AppDebug", stringBuilder.toString());
        UrlInfo urlInfo = ContentUtil.parseUrl(this.activity, str);
        if (urlInfo.action == UrlAction.ACTION) {
            if (main.getPageData(this.activity).actions.size() > Integer.parseInt(urlInfo.actionIndex)) {
                ActionDispatcher.dispatch(this.activity, (ActionItem) main.getPageData(this.activity).actions.get(Integer.parseInt(urlInfo.actionIndex)), null);
            }
        } else if (urlInfo.action == UrlAction.ACTIONGROUP) {
            int i;
            int parseInt = Integer.parseInt(urlInfo.actionIndex);
            boolean found = false;
            for (i = 0; i < main.getPageData(this.activity).groups.size(); i++) {
                if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).id == parseInt) {
                    if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.size() > 1) {
                        InnerItem innerItem = new InnerItem(true, (ActionGroup) main.getPageData(this.activity).groups.get(i), null);
                        ActionDispatcher.dispatch(this.activity, (ActionItem) ((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.get(0), innerItem);
                    } else if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.size() == 1) {
                        ActionDispatcher.dispatch(this.activity, (ActionItem) ((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.get(0), null);
                    }
                    found = true;
                }
            }
            if (!found) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("actionitems:");
                stringBuilder2.append(parseInt);
                ContentUtil.parseUrl(this.activity, stringBuilder2.toString());
            }
        } else if (urlInfo.isOrgUrl) {
            super.shouldOverrideUrlLoading(webView, str);
            return false;
        }
        return true;
    }
}
