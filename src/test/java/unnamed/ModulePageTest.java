/*
 * Drives the app's module pages under Robolectric against a StubServer started fresh for each
 * test, and reads the screen only through its view tree. Helpers start main with a stored login,
 * then open further screens by tapping rows and building a BaseActivity from each Intent a tap
 * starts. Each controller they build goes into the opened list so close() can destroy it. Waits
 * are polling loops that end on a condition or a deadline, each turn going through idle(). Some
 * tests edit the stub server's site JSON in place and put the original back in a finally block.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.component.ModulePageLayout;
import cn.zhui.client2441821.view.BaseMenuBar;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {
    private StubServer server;
    /**
     * Holds the ActivityControllers built through home() and follow(), in build order.
     * galleriesStopScrollingWhenTheirPageGoes removes the first one itself, so close() does not
     * destroy it twice.
     */
    private final ArrayList<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void start() throws Exception {
        server = StubServer.start();
    }

    /** Closes the screens, so that their rollers stop. */
    @After
    public void close() {
        for (ActivityController<?> screen : opened) {
            screen.destroy();
        }
    }

    /** Starts main as a registered device and waits for its home page. */
    private main home() {
        // A stored loginstr makes main start as a registered device. commit writes synchronously,
        // so the value is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "known").commit();
        ActivityController<main> screen = Robolectric.buildActivity(main.class).setup();
        opened.add(screen);
        // Polls until the "Channels" text is shown or 20 seconds pass. On timeout the activity is
        // still returned, and the callers' assertions report the failure.
        for (long end = System.currentTimeMillis() + 20000; text(screen.get(), "Channels") == null && System.currentTimeMillis() < end; ) {
            idle();
        }
        return screen.get();
    }

    /** The News page, opened from its row on the home page. */
    private BaseActivity news() {
        main home = home();
        tapRow(home, "Harbour opens");
        return follow(home);
    }

    /**
     * Waits up to 20 seconds for the Intent that from started, then builds and sets up a
     * BaseActivity from it and idles once so its posted work runs. Each call consumes one started
     * Intent, so two taps need two follow calls in the same order.
     */
    private BaseActivity follow(Activity from) {
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen opened", next);
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class, next).setup();
        opened.add(screen);
        BaseActivity page = screen.get();
        idle();
        return page;
    }

    private static void idle() {
        // Advances the main looper by 20 ms of virtual time, then sleeps 5 ms of real time so
        // threads off the main looper, such as the stub server's, can deliver results between
        // turns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Searches depth-first in child order and returns the first view of type that matches, or
     * null. With a null text any instance matches, whether shown or not. With a text, the view
     * must be a TextView whose text equals it exactly and which is shown, so hidden menu rows and
     * pages are skipped.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || (root instanceof TextView
                && ((TextView) root).getText().toString().equals(text)) && root.isShown())) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), TextView.class, text);
    }

    /** Clicks the view that shows text, or its nearest clickable parent. */
    private static void click(Activity activity, String text) {
        // The text must be on screen. The walk then climbs until a view with a click listener, so
        // tapping a label inside a clickable row clicks the row.
        View view = text(activity, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the row of a list or grid that shows text. */
    private static void tapRow(Activity activity, String text) {
        View row = text(activity, text);
        // Climbs to the direct child of the AdapterView, because getPositionForView and
        // performItemClick expect a row, not a view nested inside it. The position is also passed
        // as the row id.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
    }

    @Test
    public void homeShowsEveryBlockWithTitlesImagesAndBackground() {
        main home = home();
        for (String title : new String[]{"Highlights", "Channels", "Latest", "Sections", "Headlines", "Photos",
                "Featured", "Search", "News", "Harbour opens", "Yesterday"}) {
            assertNotNull(title, text(home, title));
        }
        // The grid cell's image is taken as the first child of the parent of the "Products" label.
        ImageView image = (ImageView) ((ViewGroup) text(home, "Products").getParent()).getChildAt(0);
        for (long end = System.currentTimeMillis() + 20000; image.getDrawable() == null && System.currentTimeMillis() < end; ) {
            idle();
        }
        assertNotNull("grid image loaded", image.getDrawable());
        View nativeLayout = main.getBackgroundView(home);
        // The background may first be a color or empty. The loop waits until a loaded image
        // replaces it as a BitmapDrawable.
        for (long end = System.currentTimeMillis() + 20000; !(nativeLayout.getBackground() instanceof BitmapDrawable) && System.currentTimeMillis() < end; ) {
            idle();
        }
        assertTrue("background image loaded", nativeLayout.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void everyRollerOfThePageTurns() {
        main home = home();
        // With a null text, find returns the first ModulePageLayout regardless of visibility. Only
        // its direct children that are RollerModuleView count, in layout order.
        ModulePageLayout page = find(home.getWindow().getDecorView(), ModulePageLayout.class, null);
        ArrayList<RollerModuleView> rollers = new ArrayList<RollerModuleView>();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof RollerModuleView) {
                rollers.add((RollerModuleView) page.getChildAt(i));
            }
        }
        String[] titles = {"Festival this weekend", "New shop opened", "Ticker one", "Ticker two"};
        boolean[] seen = new boolean[titles.length];
        // For a fixed 8 seconds, records every title found in each roller's roller.back view. The
        // |= keeps a title marked once it has appeared. t / 2 gives two titles per roller: t 0 and
        // 1 map to the first roller and t 2 and 3 to the second, so the page needs at least two
        // rollers.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            idle();
            for (int t = 0; t < titles.length; t++) {
                seen[t] |= find(rollers.get(t / 2).roller.back, TextView.class, titles[t]) != null;
            }
        }
        for (int t = 0; t < titles.length; t++) {
            assertTrue(titles[t], seen[t]);
        }
    }

    /** The gallery scroll threads alive now. */
    private static long scrollers() {
        // Counts live threads whose stack has a frame from a class whose name ends in
        // AutoScrollTask. Threads from earlier tests may still be alive, so the test compares
        // against a baseline rather than zero.
        return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().endsWith("AutoScrollTask"))).count();
    }

    @Test
    public void galleriesStopScrollingWhenTheirPageGoes() {
        long before = scrollers();
        home();
        assertTrue(scrollers() > before);
        // remove(0) takes main's controller, the only one this test opens, out of the list, so
        // close() will not destroy it again.
        opened.remove(0).destroy();
        // Threads end on their own time, so the loop polls up to 10 seconds for the count to fall
        // back to the baseline.
        for (long end = System.currentTimeMillis() + 10000; scrollers() > before && System.currentTimeMillis() < end; ) {
            idle();
        }
        assertTrue("scroll threads ended", scrollers() <= before);
    }

    @Test
    public void gridOfStyleThreeShowsItsTitles() throws Exception {
        // Edits the live site JSON by setting Mode 3 on the Style of the Products page's first
        // block, so the next load of Products sees style 3. The finally removes the key again.
        JSONObject style = server.site.getJSONObject("pages").getJSONObject("Products").getJSONArray("Blocks")
                .getJSONObject(0).getJSONObject("Style");
        style.put("Mode", 3);
        try {
            main home = home();
            tapRow(home, "Products");
            assertNotNull(text(follow(home), "Tea set"));
        } finally {
            style.remove("Mode");
        }
    }

    @Test
    public void rowsAndTabsRunTheirDefaultAction() {
        main home = home();
        // Each tap gets its own follow call. The first call consumes the article's Intent, so the
        // second finds the one the Shop row started.
        tapRow(home, "Harbour opens");
        assertNotNull(text(follow(home), "The new harbour opened today."));
        tapRow(home, "Shop");
        assertNotNull(text(follow(home), "Paper lantern"));
    }

    @Test
    public void failedReloadOffersRetryWhichLoadsAgain() throws Exception {
        BaseActivity news = news();
        JSONObject pages = server.site.getJSONObject("pages");
        JSONObject saved = pages.getJSONObject("News");
        pages.remove("News");
        try {
            // Refresh sits in the slide menu. The menu is toggled open and idled first, because
            // click only finds shown text.
            find(news.getWindow().getDecorView(), BaseMenuBar.class, null).toggle();
            idle();
            click(news, "Refresh");
            AlertDialog dialog = null;
            // Waits for both a dialog and its list, since the test expects the failed status to
            // offer its actions as a list.
            for (long end = System.currentTimeMillis() + 20000; (dialog == null || dialog.getListView() == null) && System.currentTimeMillis() < end; ) {
                idle();
                dialog = ShadowAlertDialog.getLatestAlertDialog();
            }
            assertNotNull("failed status shows the action dialog", dialog);
            // Parsing the string makes a deep copy, so changing the title leaves saved intact for
            // the finally block.
            JSONObject changed = new JSONObject(saved.toString());
            changed.getJSONArray("Blocks").getJSONObject(0).getJSONArray("Pages").getJSONObject(0).put("Title", "Harbour closes");
            // The changed page is served before the retry, so seeing the new title proves the page
            // was fetched again.
            pages.put("News", changed);
            ListView items = dialog.getListView();
            // Builds the row view for position 0 from the adapter and clicks it as item 0, the
            // dialog's first action.
            items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
            for (long end = System.currentTimeMillis() + 20000; text(news, "Harbour closes") == null && System.currentTimeMillis() < end; ) {
                idle();
            }
            assertNotNull("retry loaded the page again", text(news, "Harbour closes"));
        } finally {
            pages.put("News", saved);
        }
    }

    @Test
    public void reloadEntryLoadsThePageAgain() throws Exception {
        BaseActivity news = news();
        JSONObject pages = server.site.getJSONObject("pages");
        JSONObject saved = pages.getJSONObject("News");
        // The changed copy goes up before the tap, so the new title can only come from a fresh
        // load.
        JSONObject changed = new JSONObject(saved.toString());
        changed.getJSONArray("Blocks").getJSONObject(0).getJSONArray("Pages").getJSONObject(0).put("Title", "Harbour closes");
        pages.put("News", changed);
        try {
            tapRow(news, "Load this page again");
            for (long end = System.currentTimeMillis() + 20000; text(news, "Harbour closes") == null && System.currentTimeMillis() < end; ) {
                idle();
            }
            assertNotNull("the page loaded again", text(news, "Harbour closes"));
        } finally {
            pages.put("News", saved);
        }
    }

    @Test
    public void searchOpensThePageOfMatchingEntries() {
        main home = home();
        // The query goes into the first EditText in the home window, regardless of visibility.
        find(home.getWindow().getDecorView(), EditText.class, null).setText("market");
        click(home, "Search");
        BaseActivity found = follow(home);
        assertNotNull(text(found, "Market report"));
        assertNull(text(found, "Harbour opens"));
    }

    @Test
    public void slideMenuOpensClosesAndRunsItsRows() {
        BaseActivity news = news();
        View page = find(news.getWindow().getDecorView(), ModulePageLayout.class, null);
        // The page's parent must have a ColorDrawable background with exactly this ARGB value.
        assertEquals(0xfffff8e0, ((ColorDrawable) ((View) page.getParent()).getBackground()).getColor());
        BaseMenuBar bar = find(news.getWindow().getDecorView(), BaseMenuBar.class, null);
        // The menu's list is found with a null text, so it is found even while hidden.
        ListView rows = find(bar, ListView.class, null);
        bar.toggle();
        idle();
        assertTrue(rows.isShown());
        bar.toggle();
        idle();
        assertFalse(rows.isShown());
        // click finds only shown text, so the menu is toggled before each row click.
        bar.toggle();
        idle();
        click(news, "Products");
        assertNotNull(text(follow(news), "Tea set"));
        bar.toggle();
        idle();
        click(news, "Home");
        // The Home row starts main, not a BaseActivity, so the Intent is read directly instead of
        // through follow. CLEAR_TOP makes an existing main on the stack come forward with the
        // activities above it cleared.
        Intent home = shadowOf(news).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
