/*
 * Hosts a Cordova web view with JavaScript on in a FrameLayout and, on a worker thread, fetches
 * the start-ad config and then runs StartupAdRunnable. State for the ad flow lives in fields
 * reached through static accessors: two latches renewed by each onCreate, a handler, the fade-out
 * runnable, the overlay and its image, preferences and an ad-loaded flag. adRoot returns the frame
 * so an overlay can be stacked over the web view, while initPlugins and loadStartUrl act on the
 * web view itself.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.PluginManager;

import unnamed.AdConfig;
import unnamed.AdFadeOutRunnable;
import unnamed.ApiConfig;
import unnamed.ContentUtil;
import unnamed.HttpHelper;
import unnamed.PreferenceStore;
import unnamed.StartupAdRunnable;

/**
 * The PhoneGap start: a web view that loads the start URL of its intent ("url"), with the server's
 * start ad over it. The ad is loaded and shown on a worker thread by StartupAdRunnable.
 */
public class PhoneGap extends Activity {
    /**
     * Static, and replaced by each onCreate with a fresh latch of count 1, so the accessors return
     * the latches of the latest created activity.
     */
    private static CountDownLatch dismissLatch;
    private static CountDownLatch imageLoadLatch;

    public Handler handler;
    public AdConfig adConfig;
    private CordovaWebView webView;
    private FrameLayout root;
    private LinearLayout overlay;
    private ImageView image;
    private Runnable dismissRunnable;
    private PreferenceStore preferences;
    private boolean adLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissLatch = new CountDownLatch(1);
        imageLoadLatch = new CountDownLatch(1);
        // The no-argument Handler binds to the creating thread's looper, here the main thread, so
        // work posted to it runs on the UI thread.
        handler = new Handler();
        // Made once per activity, so dismissRunnable always returns the same instance for posting
        // and removing.
        dismissRunnable = new AdFadeOutRunnable(this);
        webView = new CordovaWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        root = new FrameLayout(this);
        root.addView(webView, new ViewGroup.LayoutParams(-1, -1));
        setContentView(root);
        // Keeps network I/O off the main thread; the config fetch finishes before
        // StartupAdRunnable runs on that same thread.
        new Thread(new Runnable() {
            public void run() {
                // adConfig stays null when the request or parse fails, and StartupAdRunnable runs
                // either way.
                loadAdConfig();
                new StartupAdRunnable(PhoneGap.this).run();
            }
        }).start();
    }

    private void loadAdConfig() {
        try {
            adConfig = new AdConfig(HttpHelper.request(this, ApiConfig.getBaseUrl(this, "")
                    + "/phonegap/StartAd." + ApiConfig.pageExtension + "?" + ApiConfig.getCommonParams(this),
                    0, true, false));
        } catch (Exception e) {
            // Failure is only logged, so the worker goes on to StartupAdRunnable without a config.
            ContentUtil.logInfo("no start ad: " + e);
        }
    }

    public static Runnable dismissRunnable(PhoneGap gap) {
        return gap.dismissRunnable;
    }

    public static CountDownLatch dismissLatch() {
        return dismissLatch;
    }

    public static CountDownLatch imageLoadLatch() {
        return imageLoadLatch;
    }

    public static void setAdLoaded(PhoneGap gap, boolean loaded) {
        gap.adLoaded = loaded;
    }

    /**
     * Returns the flag set by setAdLoaded, false until it is first set.
     */
    public static boolean shouldShowAd(PhoneGap gap) {
        return gap.adLoaded;
    }

    public static void setPreferences(PhoneGap gap, PreferenceStore preferences) {
        gap.preferences = preferences;
    }

    public static PreferenceStore preferences(PhoneGap gap) {
        return gap.preferences;
    }

    public static void initPlugins(PhoneGap gap) {
        // Gives the web view a newly constructed plugin manager in place of the one it had.
        gap.webView.pluginManager = new PluginManager();
    }

    public static CordovaWebView webView(PhoneGap gap) {
        return gap.webView;
    }

    public static void loadStartUrl(PhoneGap gap, String url) {
        // Loads on the Cordova web view built in onCreate.
        gap.webView.loadUrl(url);
    }

    /** The root over which the ad's overlay lies, with the web view under it. */
    public static ViewGroup adRoot(PhoneGap gap) {
        return gap.root;
    }

    public static void setAdLayout(PhoneGap gap, LinearLayout layout) {
        gap.overlay = layout;
    }

    /** The ad's full-screen overlay. */
    public static LinearLayout adOverlay(PhoneGap gap) {
        return gap.overlay;
    }

    public static void setAdImage(PhoneGap gap, ImageView imageView) {
        gap.image = imageView;
    }

    public static ImageView adImage(PhoneGap gap) {
        return gap.image;
    }
}
