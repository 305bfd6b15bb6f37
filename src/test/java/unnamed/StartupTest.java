/*
 * Robolectric tests of the start activity main against the stub server. They cover the splash,
 * home loading, first-time registration, the HTML home mode with its link schemes and download
 * prompt, failure dialogs with retry and exit, a startup notice, and location fixes. setUp keeps a
 * reference to the stub's live config object. Tests change it and the server.url property, and
 * tearDown puts HomeMode back to native, removes Notice and restores the URL, so each test starts
 * from the defaults. startRegistered stores a login first so main skips registration; the
 * registration tests start without one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.widget.LinearLayout;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ModulePageView;
import cn.zhui.client2441821.main;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Startup;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private StubServer server;
    private JSONObject config;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        config = server.site.getJSONObject("config");
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including those that never touched the config, so a failed test
        // can't leave html mode or a notice behind.
        config.put("HomeMode", "native").remove("Notice");
        System.setProperty("server.url", server.base);
    }

    /**
     * Unlike the shop tests' version, this checks once before pumping, so a condition that already
     * holds returns without running posted work. A timeout surfaces as a failed assertTrue.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (long end = System.currentTimeMillis() + 20000; !met && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Starts main as a device that has registered before. */
    private static main startRegistered() {
        // Any non-empty login string counts as already registered.
        prefs("login").edit().putString("loginstr", "known").commit();
        return Robolectric.buildActivity(main.class).setup().get();
    }

    private static boolean loaded(main activity) {
        // The loading cover is set to GONE once the home page is in.
        return activity.findViewById(R.id.loadingroot).getVisibility() == View.GONE;
    }

    private static AlertDialog dialogSaying(String message) throws InterruptedException {
        // String.valueOf turns the dialog's CharSequence message into a String for the comparison.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets whatever the button handler posted run before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashFadesAfterItsDelayAndHomePageGetsItsBackground() throws Exception {
        main activity = startRegistered();
        View splash = activity.findViewById(R.id.main_splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        waitFor(() -> loaded(activity));
        assertEquals(View.VISIBLE, main.getBackgroundView(activity).getVisibility());
        // Moves the looper clock three seconds ahead, past the delay of the splash's hide task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, splash.getVisibility());
        // The home background image arrives on its own and ends up as a BitmapDrawable.
        waitFor(() -> main.getBackgroundView(activity).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void splashGoesAtATouch() {
        main activity = startRegistered();
        View splash = activity.findViewById(R.id.main_splash);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 5) is enough to hide the splash.
        splash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, splash.getVisibility());
        // The pending hide task is taken off the handler as well, so it can't run later against a
        // splash that is already gone.
        assertFalse(main.getHandler().hasCallbacks(main.getHideTask(activity)));
    }

    @Test
    public void firstStartRegistersOnce() throws Exception {
        // Nothing is stored under login, so main registers a new user with the stub.
        main first = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> !prefs("login").getString("loginstr", "").equals(""));
        String name = prefs("login").getString("username", "");
        JSONObject user = Startup.users.get(name);
        // The stub keeps each registered user under its username, and the stored login and
        // password must be that user's. The session in ApiConfig is switched to it too.
        assertEquals(user.getString("LoginStr"), prefs("login").getString("loginstr", ""));
        assertEquals(user.getString("Password"), prefs("login").getString("password", ""));
        assertEquals(user.getString("LoginStr"), ApiConfig.loginStr);
        // the setting password_showing_auto_login_registration is not empty: no credentials dialog
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        waitFor(() -> loaded(first));
        int users = Startup.users.size();
        // The second start finds the stored login, so the stub's user count stays the same.
        main second = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> loaded(second));
        assertEquals(users, Startup.users.size());
    }

    private static Intent nextStarted(main activity) throws InterruptedException {
        // peek leaves the intent in place while polling, and get then takes it off the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void htmlHomeRunsItsLinksAndAsksBeforeADownload() throws Exception {
        config.put("HomeMode", "html");
        main activity = startRegistered();
        WebView web = activity.findViewById(R.id.main_webview);
        // The home page is loaded as data with a base URL, and its HTML holds the group link
        // clicked further down.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("actiongroup:1"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        String home = server.base + "/module/Home.aspx";
        // Called directly to stand in for the page finishing. It must show the web view and end
        // loading.
        client.onPageFinished(web, home);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(loaded(activity));
        waitFor(() -> Startup.pageHits.containsKey(home));
        // Ordinary http links on the server return false, so the web view loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(web, server.base + "/utility/About.aspx"));

        // action: and actiongroup: links are handled by the app. Each one starts a screen and
        // returns true.
        assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
        Intent page = nextStarted(activity);
        assertEquals("Products", ((ActionItem) page.getSerializableExtra("ActionItem")).title);
        assertTrue(page.hasExtra("ModulePage"));
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
        InnerItem inner = (InnerItem) nextStarted(activity).getSerializableExtra("InnerItem");
        assertEquals(1, inner.group.id);
        assertTrue(inner.hasMore);

        String apk = server.base + "/files/app.apk";
        // A download is not started straight away. The positive button of the prompt opens the
        // file's URL with ACTION_VIEW.
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/octet-stream", 10);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(apk, download.getDataString());
    }

    @Test
    public void groupLinkOpensTabsAndATabShowsItsPageInPlace() throws Exception {
        config.put("HomeMode", "html");
        main activity = startRegistered();
        WebView web = activity.findViewById(R.id.main_webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, nextStarted(activity)).setup().get();
        View overlay = page.findViewById(R.id.page_overlay);
        // The overlay shows when the group screen opens and goes away at a tap.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        LinearLayout tabs = page.findViewById(R.id.page_tabs);
        assertEquals(2, tabs.getChildCount());
        View first = page.mainLayout.getChildAt(0);
        ((ItemLayout) tabs.getChildAt(1)).label.performClick();
        waitFor(() -> page.mainLayout.getChildCount() == 1 && page.mainLayout.getChildAt(0) != first
                && page.mainLayout.getChildAt(0) instanceof ModulePageView);
        page.findViewById(R.id.title_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedHomeLoadOffersRetryThatLoadsAgain() throws Exception {
        // Main starts with an unreachable server, so the home load fails and an alert offers
        // retry.
        System.setProperty("server.url", "http://127.0.0.1:1");
        main activity = startRegistered();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Restored before the retry is clicked, so the second load can succeed.
        System.setProperty("server.url", server.base);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> loaded(activity));
        assertEquals(View.VISIBLE, main.getBackgroundView(activity).getVisibility());
    }

    @Test
    public void failedRegistrationSaysSoAndLetsTheHomeLoadGoOn() throws Exception {
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            // No login is stored, so main tries to register and fails on the unreachable server.
            Robolectric.buildActivity(main.class).setup();
            // Waits until main's latch has been counted down, which happens even though
            // registration failed.
            waitFor(() -> main.getLatch().getCount() == 0);
            String said = RuntimeEnvironment.getApplication().getString(R.string.str_message_no_connection);
            // Every shown dialog is searched, not only the latest, because later dialogs may cover
            // the no-connection alert.
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog
                    && said.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))));
        } finally {
            System.setProperty("server.url", server.base);
        }
    }

    @Test
    public void failedHomeLoadExitCloses() throws Exception {
        System.setProperty("server.url", "http://127.0.0.1:1");
        // The server URL stays unreachable. tearDown restores it afterwards.
        main activity = startRegistered();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startupNoticeConfirmStoresItAndOpensItsUrl() throws Exception {
        // {base} is replaced by the stub's base URL, both in the app's view of the notice and in
        // the check below.
        JSONObject notice = new JSONObject().put("Id", 3).put("Message", "Version 2 is out")
                .put("Url", "{base}/utility/About.aspx");
        config.put("Notice", notice);
        main activity = startRegistered();
        AlertDialog dialog = dialogSaying(notice.getString("Message"));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The notice id is stored as a string, and the check date must be filled in.
        assertEquals(notice.getString("Id"), main.getPrefs().getString("NotifyLastID"));
        assertFalse(main.getPrefs().getString("NotifyLastCheckDate").equals(""));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(notice.getString("Url").replace("{base}", server.base), opened.getDataString());
        // Clears the dialog record so that any notice shown by the second start would be detected.
        ShadowAlertDialog.reset();
        main again = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> loaded(again));
        // Gives the second start's notice check time to come back, then runs what it posted. No
        // dialog means a notice id that was already confirmed is not shown again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void locationFixSetsTheRequestLocation() throws Exception {
        main activity = startRegistered();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(120.25);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Delivers the fix to the location listeners main registered. The idle runs what they
        // post, and the request location becomes latitude and longitude joined by a comma.
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31.5,120.25", ApiConfig.location);
    }
}
