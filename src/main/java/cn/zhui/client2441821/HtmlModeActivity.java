/*
 * Runs the app as one web page. A worker thread fetches the HTML-mode configuration. The UI thread
 * then fills the menu with action buttons, loads the start page and loads the icon. After a shared
 * latch is released, the splash fade is scheduled with the configured delay. Static accessors
 * expose the drag, upload and view state to code outside the class, and a file chosen in the
 * system chooser is handed back to the page in onActivityResult.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.ContentUtil;
import unnamed.HtmlSplashFadeRunnable;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeHolder;
import unnamed.HttpHelper;
import unnamed.IconLoadTask;

/**
 * The HTML-mode start: the whole app is a web page. A splash with the server's icon covers it at
 * first; a handle that can be dragged opens the menu of actions, a back button that can be dragged
 * goes back in the page or asks to leave. Page file inputs open the system chooser.
 */
public class HtmlModeActivity extends Activity implements View.OnClickListener {
    /**
     * Static and re-created with a count of 1 on each onCreate. The worker waits on it before
     * scheduling the splash fade, and getLatch exposes it.
     */
    private static CountDownLatch latch;

    public final Handler handler = new Handler();
    public WebView webView;
    /** The splash part and the shell part of the configuration: both are the one answer. */
    public HtmlModeConfig page;
    public HtmlModeConfig options;
    private ValueCallback uploadMessage;
    private int lastY;
    private boolean moved;
    private boolean touching;
    private View splash;
    private View handle;
    private View back;
    private LinearLayout menu;
    private View overlay;
    private boolean iconLoaded;
    private Runnable hideRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latch = new CountDownLatch(1);
        hideRunnable = new HtmlSplashFadeRunnable(this);
        setContentView(R.layout.html_mode);
        webView = (WebView) findViewById(R.id.html_web);
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        splash = findViewById(R.id.html_splash);
        handle = findViewById(R.id.html_handle);
        back = findViewById(R.id.html_back);
        menu = (LinearLayout) findViewById(R.id.html_menu);
        overlay = findViewById(R.id.html_overlay);
        new HtmlModeHolder(this).wire(webView, handle, back);
        // Network work runs on this thread, and UI changes are posted to the handler. If the
        // request fails, the exception is logged, no page or menu is shown, and the fade is never
        // scheduled.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final HtmlModeConfig config = new HtmlModeConfig(HttpHelper.request(HtmlModeActivity.this,
                            ApiConfig.getBaseUrl(HtmlModeActivity.this, "") + "/content/HtmlMode." + ApiConfig.pageExtension
                                    + "?" + ApiConfig.getCommonParams(HtmlModeActivity.this), 0, false, false));
                    handler.post(new Runnable() {
                        public void run() {
                            show(config);
                        }
                    });
                    // Blocks only this worker thread until the latch reaches zero.
                    latch.await();
                    handler.postDelayed(hideRunnable, config.delayMs);
                } catch (Exception e) {
                    ContentUtil.logInfo("html mode: " + e);
                }
            }
        }).start();
    }

    private void show(HtmlModeConfig config) {
        // Both fields refer to the same configuration object.
        page = config;
        options = config;
        // One equal-width button per menu action. The button's tag carries its action for onClick.
        for (ActionItem item : config.menuActions) {
            Button entry = new Button(this);
            entry.setText(item.title);
            entry.setTag(item);
            entry.setOnClickListener(this);
            menu.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        webView.loadUrl(config.startUrl);
        new IconLoadTask(this, this, (ImageView) findViewById(R.id.html_icon), config.iconActions).execute(new String[] {config.iconUrl});
    }

    /** A menu entry runs its action. */
    @Override
    public void onClick(View v) {
        ActionDispatcher.dispatch(this, (ActionItem) v.getTag(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the file chooser. The page gets the chosen URI, or null on cancel or
        // on a missing result. The callback is cleared so it is answered only once.
        if (requestCode == 1 && uploadMessage != null) {
            uploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
            uploadMessage = null;
        }
    }

    /**
     * These static accessors are how code outside the class reads and changes the private fields.
     */
    public static void setUploadMessage(HtmlModeActivity a, ValueCallback message) {
        a.uploadMessage = message;
    }

    public static ValueCallback getUploadMessage(HtmlModeActivity a) {
        return a.uploadMessage;
    }

    public static void setLastY(HtmlModeActivity a, int y) {
        a.lastY = y;
    }

    public static int getLastY(HtmlModeActivity a) {
        return a.lastY;
    }

    public static void setMoved(HtmlModeActivity a, boolean moved) {
        a.moved = moved;
    }

    public static boolean isMoved(HtmlModeActivity a) {
        return a.moved;
    }

    public static void setTouching(HtmlModeActivity a, boolean touching) {
        a.touching = touching;
    }

    public static boolean isTouching(HtmlModeActivity a) {
        return a.touching;
    }

    public static View getHandleView(HtmlModeActivity a) {
        return a.handle;
    }

    /** The back button, which its own drag moves. */
    public static View getSideView(HtmlModeActivity a) {
        return a.back;
    }

    public static View getMenuView(HtmlModeActivity a) {
        return a.menu;
    }

    public static View getOverlayView(HtmlModeActivity a) {
        return a.overlay;
    }

    /** The lowest a dragged control may go: the bottom of the page. */
    public static int getMaxBottom(HtmlModeActivity a) {
        // The height of the web view's parent, used as the lower limit for a drag.
        return ((View) a.webView.getParent()).getHeight();
    }

    public static View getSplashView(HtmlModeActivity a) {
        return a.splash;
    }

    public static Runnable getHideRunnable(HtmlModeActivity a) {
        return a.hideRunnable;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static void setIconLoaded(HtmlModeActivity a, boolean loaded) {
        a.iconLoaded = loaded;
    }
}
