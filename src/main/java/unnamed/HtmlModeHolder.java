package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2441821.HtmlModeActivity;

/** Wires the HTML mode's listeners; they reach the activity as parent.activity. */
public final class HtmlModeHolder {
    /**
     * This is the same object as this; the listeners are given the holder and reach the activity
     * through parent.activity.
     */
    final HtmlModeHolder parent = this;
    final HtmlModeActivity activity;

    public HtmlModeHolder(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /** File inputs, alerts and touches of the page; the drags of the handle and the back button. */
    public void wire(WebView webView, View handle, View back) {
        // Each listener receives this holder rather than the activity, so all four share one path
        // to it.
        webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        webView.setOnTouchListener(new HtmlFocusTouchListener(this));
        handle.setOnTouchListener(new HtmlDragTouchListener(this));
        back.setOnTouchListener(new HtmlModeTouchListener(this));
    }
}
