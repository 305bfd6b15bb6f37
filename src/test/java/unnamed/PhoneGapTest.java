/*
 * Checks the start screen shown when the start.mode system property is set to phonegap: main
 * launches PhoneGap, which can show a start ad over its web view before loading the start page
 * from the stub server. Each test sets the live StartAd settings and the property, and tearDown
 * clears the property. Tests read PhoneGap's state through its static accessors and the shadow
 * WebView's last loaded URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.PhoneGap;
import cn.zhui.client2441821.main;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneGapTest {
    private JSONObject ad;
    private String startUrl;

    @Before
    public void setUp() throws Exception {
        StubServer server = StubServer.start();
        ad = server.site.getJSONObject("phonegap").getJSONObject("StartAd");
        // Every test starts from AdType 0 with TouchDismiss on. Tests that need another ad change
        // this live object before start().
        ad.put("AdType", 0).put("TouchDismiss", true);
        System.setProperty("start.mode", "phonegap");
        startUrl = server.base + "/phonegap/Start.aspx";
    }

    @After
    public void tearDown() {
        System.clearProperty("start.mode");
    }

    /** Starts the app, which opens the PhoneGap start as its configuration says. */
    private PhoneGap start() throws InterruptedException {
        main home = Robolectric.buildActivity(main.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(PhoneGap.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(PhoneGap.class, started[0]).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first so a met one costs no waiting. Otherwise it idles the main
        // looper and sleeps 25 ms of real time per turn, for up to 20 seconds, then asserts.
        boolean met = condition.getAsBoolean();
        for (long end = System.currentTimeMillis() + 20000; !met && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private static String loadedUrl(PhoneGap gap) {
        // Returns null until the web view has loaded any URL.
        return shadowOf(PhoneGap.webView(gap)).getLastLoadedUrl();
    }

    @Test
    public void startPageLoadsAfterTheAdFadesAndThePluginIsRegistered() throws Exception {
        PhoneGap gap = start();
        waitFor(() -> PhoneGap.adImage(gap) != null && PhoneGap.shouldShowAd(gap));
        assertEquals(View.VISIBLE, PhoneGap.adOverlay(gap).getVisibility());
        int screenWidth = gap.getWindowManager().getDefaultDisplay().getWidth();
        // The ad bitmap is scaled to 60% of the screen width using integer division: a 480-pixel
        // screen gives 480 * 60 / 100 = 288.
        assertEquals(screenWidth * 60 / 100, ((android.graphics.drawable.BitmapDrawable) PhoneGap.adImage(gap).getDrawable()).getBitmap().getWidth());
        assertNull(loadedUrl(gap));
        waitFor(() -> PhoneGap.webView(gap).pluginManager != null);
        // Advancing 3 seconds of looper time lets the ad finish. After that the overlay is gone
        // and the start URL loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, PhoneGap.adOverlay(gap).getVisibility());
        waitFor(() -> startUrl.equals(loadedUrl(gap)));
        assertEquals("cn.zhui.client2441821.PhoneGapZhuiPlugin",
                PhoneGap.webView(gap).pluginManager.services.get("PhoneGapZhuiPlugin"));
    }

    @Test
    public void theAdShowsOncePerIntervalAndATouchDismissesIt() throws Exception {
        PhoneGap gap = start();
        waitFor(() -> PhoneGap.shouldShowAd(gap));
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 5) dismisses the ad, because TouchDismiss is set.
        PhoneGap.adOverlay(gap).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, PhoneGap.adOverlay(gap).getVisibility());
        waitFor(() -> startUrl.equals(loadedUrl(gap)));

        // A second start in the same test gets no overlay at all, since the ad has already shown
        // once in its interval.
        PhoneGap again = start();
        waitFor(() -> startUrl.equals(loadedUrl(again)));
        assertNull(PhoneGap.adOverlay(again));
    }

    @Test
    public void aTapOnTheImageRunsTheAdsAction() throws Exception {
        PhoneGap gap = start();
        waitFor(() -> PhoneGap.shouldShowAd(gap));
        // Clicking the image hides the ad and runs its action, which starts main, while the start
        // page still loads.
        PhoneGap.adImage(gap).performClick();
        assertEquals(View.GONE, PhoneGap.adOverlay(gap).getVisibility());
        assertEquals(main.class.getName(), shadowOf(gap).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> startUrl.equals(loadedUrl(gap)));
    }

    @Test
    public void anAdThatIsNoImageLeavesThePageShowing() throws Exception {
        // With AdType 2 the overlay gets no children and is not attached, and the page loads
        // without an ad.
        ad.put("AdType", 2);
        PhoneGap gap = start();
        waitFor(() -> startUrl.equals(loadedUrl(gap)));
        assertEquals(0, PhoneGap.adOverlay(gap).getChildCount());
        assertNull(PhoneGap.adOverlay(gap).getParent());
    }
}
