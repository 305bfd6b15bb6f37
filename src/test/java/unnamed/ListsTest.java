/*
 * Drives the app's list-style screens in Robolectric against a stub server that is started again
 * before every test. These screens are paged lists, a full list with a footer, grids, galleries, a
 * map and a shake view. Each test opens a home-page entry by title: entry() takes the first action
 * of the matching page from the stub's site JSON, open() dispatches it from the home activity, and
 * next() builds whatever screen that start produced. waitFor() alternates idling the main looper
 * with short sleeps, so background loads can finish and post their results before assertions read
 * the views. Tests that change server.site put the old value back in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.MapCardActivity;
import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.component.XListView;
import cn.zhui.client2441821.view.CListFullView;
import cn.zhui.client2441821.view.CListGalleryView;
import cn.zhui.client2441821.view.CListGridImgTxtView;
import cn.zhui.client2441821.view.CListGridView;
import cn.zhui.client2441821.view.CListMapView;
import cn.zhui.client2441821.view.CListView;
import cn.zhui.client2441821.view.CShakeView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private StubServer server;
    private main home;

    /**
     * Controller for the home activity, kept so closeHome can destroy it after each test; home is
     * the activity it built.
     */
    private org.robolectric.android.controller.ActivityController<main> homeScreen;

    /** The home page goes, and with it its roller timer and gallery threads. */
    @After
    public void closeHome() {
        homeScreen.destroy();
    }

    @Before
    public void setUp() throws Exception {
        // The stub comes up before the home activity is built, and server.site is the JSON that
        // entry() searches.
        server = StubServer.start();
        homeScreen = Robolectric.buildActivity(main.class).setup();
        home = homeScreen.get();
        AccountsTest.registered(home);
    }

    /** Waits (bounded) for background work until done holds. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Deadline of 20000 ms. Each pass idles the main looper first, so results posted by
        // background threads run before done is checked, then sleeps 20 ms. Exceptions thrown by
        // done propagate unchanged.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // Reaching the deadline without done holding fails the test.
        throw new AssertionError("timed out");
    }

    /** The action of the home page entry with this title. */
    private ActionItem entry(String title) throws Exception {
        // Walks Home's Blocks, then each block's optional Pages array; the pages != null test in
        // the loop condition skips blocks without one. The first page whose Title matches wins,
        // and only the first entry of its ActionItems is used.
        JSONArray blocks = server.site.getJSONObject("pages").getJSONObject("Home").getJSONArray("Blocks");
        for (int b = 0; b < blocks.length(); b++) {
            JSONArray pages = blocks.getJSONObject(b).optJSONArray("Pages");
            for (int p = 0; pages != null && p < pages.length(); p++) {
                JSONObject page = pages.getJSONObject(p);
                if (page.getString("Title").equals(title)) {
                    return new ActionItem(page.getJSONArray("ActionItems").getJSONObject(0));
                }
            }
        }
        // An unknown title fails at once instead of waiting for a screen that never starts.
        throw new AssertionError("no entry " + title);
    }

    /** The screen that from opens next. */
    private static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        // One-element array so the lambda can keep the intent. getNextStartedActivity removes the
        // intent from the shadow's queue, so it must be stored on the same pass that finds it.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Builds a fresh activity of the requested type from that intent and runs it through setup
        // before returning it.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Opens the home page entry with this title. */
    private BaseActivity open(String title) throws Exception {
        ActionDispatcher.dispatch(home, entry(title), null);
        BaseActivity screen = next(home, BaseActivity.class);
        // Clears the recorded dialogs, so dialog() only sees ones shown after the screen opened,
        // such as a failed page load.
        ShadowAlertDialog.reset();
        return screen;
    }

    /** Scrolls to the last row and lays the list out, as a fling to the end does. */
    private static void scrollToEnd(AbsListView list) {
        // Selecting the last row and then measuring and laying out at the list's current size
        // applies the selection, so the visible range reaches the end of the data.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static AlertDialog dialog() throws Exception {
        // a showing dialog other than the loading one
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listPagesRunsRowsAndGoesHome() throws Exception {
        BaseActivity screen = open("News list");
        final CListView view = (CListView) screen.mainLayout.getChildAt(0);
        final ListView list = CListView.getListView(view);
        // The stub's news list has Count 60 (the value restored in the next test), so the first
        // page holds 50 rows and the page loaded at the end adds the remaining 10.
        assertEquals(50, list.getCount());
        assertEquals("City news 1", ((ResultItem) list.getItemAtPosition(0)).title);
        scrollToEnd(list);
        assertEquals(View.VISIBLE, CListView.getLoadingView(view).getVisibility());
        waitFor(() -> list.getCount() == 60);
        assertEquals(View.GONE, CListView.getLoadingView(view).getVisibility());
        // At 60 of 60 rows, another scroll to the end must not bring the loading view back.
        scrollToEnd(list);
        assertEquals(View.GONE, CListView.getLoadingView(view).getVisibility());
        // Clicking position 3 (id 3) opens a further screen whose list holds 3 rows.
        list.performItemClick(null, 3, 3);
        BaseActivity notices = next(screen, BaseActivity.class);
        assertEquals(3, CListView.getListView((CListView) notices.mainLayout.getChildAt(0)).getCount());
        // The home button starts main with FLAG_ACTIVITY_CLEAR_TOP set, as the flag test below
        // checks.
        view.findViewById(R.id.clist_home).performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(main.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void furtherScrollsAtTheEndWhileAPageLoadsStartNoSecondLoad() throws Exception {
        JSONObject news = server.site.getJSONObject("lists").getJSONObject("news");
        // Raising Count to 150 leaves further pages to load, so the end-of-list guard is what is
        // being tested.
        news.put("Count", 150);
        try {
            BaseActivity screen = open("News list");
            final CListView view = (CListView) screen.mainLayout.getChildAt(0);
            // Both calls reach the end: 40 + 10 = 50 and 39 + 11 = 50 of 50 items. The second
            // arrives while page 2 is still loading, so the page number must stay 2, and the list
            // grows by exactly one page, to 100.
            view.onScroll(null, 40, 10, 50);
            view.onScroll(null, 39, 11, 50);
            assertEquals(2, CListView.getPageNumber(view));
            waitFor(() -> CListView.getListView(view).getCount() == 100);
        } finally {
            news.put("Count", 60);
        }
    }

    @Test
    public void failedPageShowsItsActionsAndRetry() throws Exception {
        // Loading the next page of this list fails, and the failure dialog lists Subscribe first
        // and Retry second.
        BaseActivity screen = open("Member stories");
        ListView list = CListView.getListView((CListView) screen.mainLayout.getChildAt(0));
        scrollToEnd(list);
        AlertDialog failed = dialog();
        assertEquals("Subscribe", shadowOf(failed).getItems()[0].toString());
        assertEquals("Retry", shadowOf(failed).getItems()[1].toString());
        // Reset before choosing Retry, so the dialog() below waits for a dialog raised by the
        // retried load, not the old one.
        ShadowAlertDialog.reset();
        shadowOf(failed).clickOnItem(1);
        assertNotNull(dialog());
    }

    @Test
    public void failedPageLeavesTheListIdle() throws Exception {
        BaseActivity screen = open("Member stories");
        CListView view = (CListView) screen.mainLayout.getChildAt(0);
        scrollToEnd(CListView.getListView(view));
        dialog();
        // After the failure dialog appears, the view must report that it is no longer loading, so
        // a later scroll can start a new load.
        assertTrue(!CListView.isLoading(view));
    }

    @Test
    public void loadErrorOffersRetryAndClose() throws Exception {
        BaseActivity screen = open("News list");
        final ListView list = CListView.getListView((CListView) screen.mainLayout.getChildAt(0));
        // Loopback port 9 makes the next page request fail with a load error. StubServer.start()
        // runs again in finally, and the Retry button below must then reach the stub and load the
        // second page.
        System.setProperty("server.url", "http://127.0.0.1:9");
        AlertDialog error;
        try {
            scrollToEnd(list);
            error = dialog();
        } finally {
            StubServer.start();
        }
        // The negative button is Close and the positive one retries, which brings the list to 60.
        assertEquals("Close", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getCount() == 60);
    }

    @Test
    public void fullListShowsFooterWhileLoadingAndRefreshes() throws Exception {
        // This list's count runs one above the plain list's row numbers: 51 after the first page,
        // 61 after the second.
        BaseActivity screen = open("Headlines");
        CListFullView view = (CListFullView) screen.mainLayout.getChildAt(0);
        final XListView list = (XListView) view.getChildAt(0);
        assertEquals(51, list.getCount());
        scrollToEnd(list);
        TextView status = (TextView) list.getFooter().findViewById(R.id.xlistview_footer_text);
        // The footer text shows the loading state while the next page is fetched and changes to
        // the refresh prompt once it lands.
        assertEquals("Loading…", status.getText().toString());
        waitFor(() -> list.getCount() == 61);
        assertEquals("Tap to refresh", status.getText().toString());
        // Tapping the footer reloads from the start: the count drops back to 51 and the page
        // number returns to 1.
        list.getFooter().performClick();
        waitFor(() -> list.getCount() == 51);
        assertEquals(1, CListFullView.getPage(view));
    }

    @Test
    public void gridReloadsByGridItemAndCategory() throws Exception {
        BaseActivity screen = open("Places grid");
        final CListGridView view = (CListGridView) screen.mainLayout.getChildAt(0);
        // Child 0 is the category bar (3 entries) and child 1 is the content grid (2 items).
        GridView bar = (GridView) view.getChildAt(0);
        final GridView grid = (GridView) view.getChildAt(1);
        assertEquals(2, grid.getCount());
        assertEquals(3, bar.getCount());
        // Tapping a grid cell reloads the grid with 3 items.
        grid.getChildAt(0).performClick();
        waitFor(() -> CListGridView.getImageItems(view).size() == 3);
        // Idling after the wait lets the rebuilt cells be laid out before their layout params are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = grid.getChildAt(0);
        // Cells are square, and their width equals the view's computed cell size.
        assertEquals(CListGridView.getCellSize(view), cell.getLayoutParams().width);
        assertEquals(cell.getLayoutParams().width, cell.getLayoutParams().height);
        // Tapping a category title reloads the grid with 2 items and colours that title with
        // category_selected.
        bar.getChildAt(1).findViewById(R.id.title).performClick();
        waitFor(() -> CListGridView.getImageItems(view).size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getResources().getColor(R.color.category_selected),
                ((TextView) bar.getChildAt(1).findViewById(R.id.title)).getCurrentTextColor());
        assertEquals("Tea house", ((ResultItem) CListGridView.getImageItems(view).get(1)).title);
    }

    @Test
    public void imageTextGridPagesToTheEnd() throws Exception {
        BaseActivity screen = open("Specials");
        final GridView grid = (GridView) ((CListGridImgTxtView) screen.mainLayout.getChildAt(0)).getChildAt(0);
        // Trace: on the pass with rows = 20 the grid starts at 10 and a scroll to the end brings
        // it to 20; on the pass with rows = 30 it starts at 20 and reaches 30.
        for (int rows = 20; rows <= 30; rows += 10) {
            assertEquals(rows - 10, grid.getCount());
            scrollToEnd(grid);
            final int expected = rows;
            waitFor(() -> grid.getCount() == expected);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more scroll at 30 rows must leave the count unchanged, because the grid has paged to
        // its end.
        scrollToEnd(grid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, grid.getCount());
    }

    @Test
    public void galleryPagesSelectsCategoryAndRunsDefaultAction() throws Exception {
        BaseActivity screen = open("Showcase");
        final CListGalleryView view = (CListGalleryView) screen.mainLayout.getChildAt(0);
        final Gallery gallery = CListGalleryView.getGallery(view);
        assertEquals(4, gallery.getCount());
        // Selecting index 3, the last of the 4 loaded items, fetches the next page and brings the
        // gallery to 6.
        gallery.setSelection(3);
        waitFor(() -> gallery.getCount() == 6);
        GridView bar = (GridView) view.getChildAt(0);
        // Choosing the third category reloads the gallery with 3 items and highlights that title.
        bar.getChildAt(2).findViewById(R.id.title).performClick();
        waitFor(() -> gallery.getCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getResources().getColor(R.color.category_selected),
                ((TextView) bar.getChildAt(2).findViewById(R.id.title)).getCurrentTextColor());
        assertEquals("¥39.50", ((TextView) gallery.getSelectedView().findViewById(R.id.price)).getText().toString());
        // Clicking the selected item runs the default action, which starts a screen whose
        // ActionItem source is notices.
        gallery.performItemClick(gallery.getSelectedView(), 0, 0);
        BaseActivity opened = next(screen, BaseActivity.class);
        assertEquals("notices", ((ActionItem) opened.getIntent().getSerializableExtra("ActionItem")).sourceId);
    }

    @Test
    public void imageGalleryReloadsWithTheTappedItem() throws Exception {
        BaseActivity screen = open("Albums");
        final CListGalleryView view = (CListGalleryView) screen.mainLayout.getChildAt(0);
        final Gallery gallery = CListGalleryView.getGallery(view);
        assertEquals(2, gallery.getCount());
        // Tapping the selected picture reloads the items, so the first one becomes Harbour at dawn
        // and the grid items are left empty.
        gallery.getSelectedView().performClick();
        waitFor(() -> CListGalleryView.getItems(view).size() == 2);
        assertEquals("Harbour at dawn", ((ResultItem) CListGalleryView.getItems(view).get(0)).title);
        assertEquals(0, CListGalleryView.getGridItems(view).size());
    }

    @Test
    public void galleryPageRefusedByTheServerEndsItsLoading() throws Exception {
        BaseActivity screen = open("Showcase");
        CListGalleryView view = (CListGalleryView) screen.mainLayout.getChildAt(0);
        JSONObject showcase = server.site.getJSONObject("lists").getJSONObject("showcase");
        // LockedFromPage 2 makes the stub refuse requests from page 2 on, so selecting the last
        // item raises an error dialog instead of adding items.
        showcase.put("LockedFromPage", 2);
        try {
            CListGalleryView.getGallery(view).setSelection(3);
            dialog();
        } finally {
            showcase.remove("LockedFromPage");
        }
        // The refused page must still clear the view's loading state.
        assertTrue(!CListGalleryView.isLoading(view));
    }

    @Test
    public void mapKeyCheckPassedWithZeroKeepsTheKey() {
        // State 0 sets mapKeyAuthorized to true, and any other state, here 300, clears it again.
        new BaiduMapErrorListener().onGetPermissionState(0);
        assertTrue(MyApplication.instance.mapKeyAuthorized);
        new BaiduMapErrorListener().onGetPermissionState(300);
        assertTrue(!MyApplication.instance.mapKeyAuthorized);
    }

    /**
     * Sends a matching down and up at one point, 5 pixels above the given y. The zero down time
     * and event time are enough for the view to treat the pair as a tap.
     */
    private static void tap(View view, Point at) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 5, 0));
    }

    @Test
    public void mapShowsMarkersPopupAndCardAndFollowsLocation() throws Exception {
        BaseActivity screen = open("Nearby map");
        final CListMapView view = (CListMapView) screen.mainLayout.getChildAt(0);
        waitFor(() -> CListMapView.getOverlay(view) != null);
        MapView map = CListMapView.getMapView();
        // The overlay list holds 3 entries once the first overlay has loaded.
        assertEquals(3, CListMapView.getOverlays(view).size());
        // GeoPoint takes microdegrees, so 39905000 and 116394000 mean 39.905° and 116.394°.
        Point market = map.toPixels(new GeoPoint(39905000, 116394000));
        // The first tap on a marker shows its popup with the place name.
        tap(map, market);
        assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
        assertEquals("Night market", ((TextView) CListMapView.getPopupView()).getText().toString());
        // A second tap on the same marker opens its card screen, whose phone row starts a tel:
        // intent.
        tap(map, market);
        MapCardActivity card = next(screen, MapCardActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night market", MapCardActivity.getNameView(card).getText().toString());
        assertEquals("Lantern Street 8", MapCardActivity.getAddressView(card).getText().toString());
        MapCardActivity.getPhoneWrapper(card).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals("tel:010-5550104", dial.getData().toString());

        // The baidu.location property feeds the location client. After the locate button is
        // pressed, the map centre moves to latitude 39.93°, or 39930000 in microdegrees.
        System.setProperty("baidu.location", "39.93,116.42");
        CListMapView.getLocateButton(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CListMapView.getLocationClient(view).isStarted());
        assertEquals(39930000, map.getMapCenter().getLatitudeE6());
        // Pressing the locate button again stops the location client.
        CListMapView.getLocateButton(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!CListMapView.getLocationClient(view).isStarted());
    }

    private void shake() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A reading of 30 on x plus gravity on z counts as a shake. The 2 s of looper time that
        // follow let delayed main-thread work run.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 0, 9.8f}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void shakeShowsAShopCardThatRunsItsAction() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the screen opens, so getDefaultSensor finds one both
        // for the screen and for shake().
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        BaseActivity screen = open("Shake a shop");
        final CShakeView view = (CShakeView) screen.mainLayout.getChildAt(0);
        shake();
        waitFor(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
        assertTrue(CShakeView.getShopNameView(view).getText().length() > 0);
        assertEquals(View.INVISIBLE, CShakeView.getHintView(view).getVisibility());
        CShakeView.getShopLayout(view).performClick();
        BaseActivity opened = next(screen, BaseActivity.class);
        assertEquals("notices", ((ActionItem) opened.getIntent().getSerializableExtra("ActionItem")).sourceId);
        // Runs the activity's destroy path directly. No sensor listener may remain registered
        // afterwards.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performDestroy");
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void shakeWithNothingLeftShowsTheErrorDialog() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        BaseActivity screen = open("Shake a coupon");
        final CShakeView view = (CShakeView) screen.mainLayout.getChildAt(0);
        // Shakes at most 3 times, stopping as soon as any dialog has been recorded, and waits
        // after each shake until the view unlocks and accepts the next one.
        for (int i = 0; i < 3 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shake();
            waitFor(() -> !CShakeView.isLocked(view));
        }
        assertEquals(screen.getString(R.string.shake_failed),
                shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void reloadingListReloadsOnAResult() throws Exception {
        BaseActivity screen = open("Reloading list");
        final ListView list = CListView.getListView((CListView) screen.mainLayout.getChildAt(0));
        assertEquals(3, list.getCount());
        // Request code 60234 with RESULT_OK empties the list at once and then reloads its 3 rows.
        shadowOf(screen).callOnActivityResult(60234, Activity.RESULT_OK, null);
        assertEquals(0, list.getCount());
        waitFor(() -> list.getCount() == 3);
    }

    @Test
    public void listOfAGroupTabShowsInPlace() throws Exception {
        // The second entry of Home's Groups, opened with an InnerItem for that group, gives a
        // screen with page tabs.
        JSONObject lists = server.site.getJSONObject("pages").getJSONObject("Home").getJSONArray("Groups").getJSONObject(1);
        ActionGroup group = new ActionGroup(lists);
        ActionDispatcher.dispatch(home, group.items.get(0), new InnerItem(true, group, null));
        final BaseActivity screen = next(home, BaseActivity.class);
        LinearLayout tabs = (LinearLayout) screen.findViewById(R.id.page_tabs);
        ((ItemLayout) tabs.getChildAt(1)).label.performClick();
        waitFor(() -> screen.mainLayout.getChildCount() == 1
                && screen.mainLayout.getChildAt(0) instanceof CListGridImgTxtView);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
