package cn.zhui.client2441821;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ScrollView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import cn.zhui.client2441821.component.ModulePageLayout;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AddModulePageTask;
import unnamed.ApiConfig;
import unnamed.AutoRegisterTask;
import unnamed.ConnectErrorOwner;
import unnamed.ContentUtil;
import unnamed.DownloadStartListener;
import unnamed.ErrorDialogTask;
import unnamed.HideOnTouchListener;
import unnamed.HideViewTask;
import unnamed.HttpHelper;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.PageData;
import unnamed.PreferenceStore;
import unnamed.TokenServiceStarter;
import unnamed.UpdateDialogTask;

/**
 * The launcher: shows the splash, registers the device once, loads the home page and builds it
 * natively or shows its HTML, then checks the start-up notice.
 */
public class main extends Activity {
    /** Set once the device has registered in this run. */
    public static boolean registered;
    /** The push token, once known. */
    public static String token;
    private static boolean ready;
    private static Handler handler;
    private static CountDownLatch latch;

    private View splashView;
    private ScrollView backgroundView;
    private WebView webView;
    private ModulePageLayout moduleBuilder;
    private PageData pageData;
    private boolean loadInProgress;
    private Runnable hideTask;
    private Loader loadTask;
    private LocationManager locationManager;
    private LocationUpdateListener locationListener;
    private Location lastLocation;

    /** Loads the home page off the UI thread once the login is known. */
    public static final class Loader implements Runnable {
        public final main activity;

        Loader(main activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                getLatch().await();
                PageData data = ContentUtil.loadModulePage(activity,
                        ApiConfig.getBaseUrl(activity, "") + "/module/Home." + ApiConfig.pageExtension, "");
                if (!data.status.success) {
                    activity.loadInProgress = false;
                    getHandler().post(new ConnectErrorOwner(this, data.status.message));
                    return;
                }
                activity.pageData = data;
                getHandler().post(new Runnable() {
                    public void run() {
                        activity.showPage();
                    }
                });
                activity.checkNotice();
            } catch (Exception e) {
                activity.loadInProgress = false;
                getHandler().post(new ErrorDialogTask(activity, e));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("html".equals(System.getProperty("start.mode", getString(R.string.start_mode)))) {
            startActivity(new Intent(this, HtmlModeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.main);
        handler = new Handler(Looper.getMainLooper());
        latch = new CountDownLatch(1);
        CookieSyncManager.createInstance(this);
        splashView = findViewById(R.id.main_splash);
        backgroundView = (ScrollView) findViewById(R.id.main_background);
        webView = (WebView) findViewById(R.id.main_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        findViewById(R.id.refreshbutton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reload();
            }
        });
        findViewById(R.id.turnbackbutton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        hideTask = new HideViewTask(this);
        if (getIntent().getBooleanExtra("RELOAD", false)) {
            splashView.setVisibility(View.GONE);
        } else {
            splashView.setOnTouchListener(new HideOnTouchListener(this));
            handler.postDelayed(hideTask, 3000);
        }
        String loginStr = getSharedPreferences("login", 0).getString("loginstr", "");
        if (loginStr.equals("")) {
            new AutoRegisterTask(this).execute();
        } else {
            ApiConfig.loginStr = loginStr;
            latch.countDown();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationUpdateListener(this);
        for (String provider : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                locationManager.requestLocationUpdates(provider, 60000, 0, locationListener);
            } catch (RuntimeException e) {
                ContentUtil.logInfo("no location provider " + provider);
            }
        }
        loadTask = new Loader(this);
        loadInProgress = true;
        new Thread(loadTask).start();
        token = getPrefs().getString("DeviceToken");
        if (token.equals("")) {
            token = UUID.randomUUID().toString();
            getPrefs().putString("DeviceToken", token);
        }
        new Thread(new TokenServiceStarter(this)).start();
        openNotice(getIntent());
    }

    /** Opens the item that a background notice points at (its Open button starts main). */
    private void openNotice(Intent intent) {
        if (intent.hasExtra("ZhuiType")) {
            ActionItem item = new ActionItem();
            item.actionType = intent.getIntExtra("ZhuiType", 0);
            item.actionParam = String.valueOf(intent.getIntExtra("ZhuiID", 0));
            item.sourceId = item.actionParam;
            ActionDispatcher.dispatch(this, item, null);
        }
    }

    /** A login from the login prompt (request code 1) loads the home page again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            reload();
        }
    }

    /** The menu key opens the options menu. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            startActivity(new Intent(this, OptionListActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("RELOAD", false)) {
            reload();
        }
        openNotice(intent);
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /** Loads the home page again. */
    public void reload() {
        if (loadInProgress) {
            return;
        }
        pageData = null;
        backgroundView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        findViewById(R.id.loadingroot).setVisibility(View.VISIBLE);
        loadInProgress = true;
        new Thread(loadTask).start();
    }

    /** Builds the loaded page natively, or shows its HTML in the web view. */
    private void showPage() {
        if (pageData.startMode.equals("html") || pageData.startMode.equals("phonegap")) {
            Intent start = new Intent(this, pageData.startMode.equals("html") ? HtmlModeActivity.class : PhoneGap.class);
            startActivity(start.putExtra("url", pageData.startUrl));
            finish();
        } else if (pageData.config.html == null || pageData.config.html.equals("")) {
            backgroundView.removeAllViews();
            moduleBuilder = new ModulePageLayout(this);
            backgroundView.addView(moduleBuilder);
            new AddModulePageTask(this).run();
        } else {
            String base = ApiConfig.getBaseUrl(this, "");
            webView.loadDataWithBaseURL(base, pageData.config.html, "text/html", "utf-8",
                    base + "/module/Home." + ApiConfig.pageExtension);
        }
    }

    /** Asks the server for a start-up notice newer than the last one confirmed. */
    private void checkNotice() {
        try {
            PreferenceStore prefs = getPrefs();
            JSONObject answer = HttpHelper.request(this, ApiConfig.getBaseUrl(this, "") + "/utility/Notice."
                    + ApiConfig.pageExtension + "?LastID=" + prefs.getString("NotifyLastID", "0")
                    + "&LastCheckDate=" + URLEncoder.encode(prefs.getString("NotifyLastCheckDate"), "UTF-8")
                    + ApiConfig.getCommonParams(this), 0, false, true);
            JSONObject notice = answer.optJSONObject("Notice");
            if (notice != null) {
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                handler.post(new UpdateDialogTask(this, notice.optString("Url"), notice.optString("Message"),
                        notice.optString("Id"), date));
            }
        } catch (Exception e) {
            ContentUtil.logInfo("notice check failed: " + e);
        }
    }

    public static PageData getPageData(main activity) {
        return activity.pageData;
    }

    public static View getBackgroundView(main activity) {
        return activity.backgroundView;
    }

    public static ModulePageLayout getModuleBuilder(main activity) {
        return activity.moduleBuilder;
    }

    public static View getSplashView(main activity) {
        return activity.splashView;
    }

    public static Runnable getHideTask(main activity) {
        return activity.hideTask;
    }

    public static Runnable getLoadTask(main activity) {
        return activity.loadTask;
    }

    public static boolean isLoaded(main activity) {
        return activity.loadInProgress || activity.pageData != null;
    }

    public static void setLoadInProgress(main activity, boolean inProgress) {
        activity.loadInProgress = inProgress;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    /** Reads back the login that registration stored. */
    public static void refreshAfterRegister(Context context) {
        ApiConfig.loginStr = context.getSharedPreferences("login", 0).getString("loginstr", "");
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    public static Location getLastLocation(main activity) {
        return activity.lastLocation;
    }

    public static void setLocation(main activity, Location location) {
        activity.lastLocation = location;
    }

    /** The app's settings. */
    public static PreferenceStore getPrefs() {
        return new PreferenceStore(MyApplication.instance.getSharedPreferences(
                "cn.zhui.client2441821_preferences", 0));
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
