/*
 * Robolectric tests that drive the app's shop screens against a stub server. Each test opens a
 * screen the way a user would, usually by dispatching a home page entry from the start activity.
 * It then clicks views, follows the intents the screens start, and checks both what the screens
 * show and what the stub's Shop lists record. setUp starts the stub and gives every test its own
 * session string, saved as the device's login as well. waitFor pumps the main looper while it
 * polls, because screens fetch their data off the main thread and post the results back; next,
 * follow and open are all built on it. Static flags and system properties that a test changes are
 * put back in finally blocks, so later tests see the defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.GridView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.PaylistActivity;
import cn.zhui.client2441821.WeShopArgueActivity;
import cn.zhui.client2441821.WeShopPayActivity;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.CommodityDetailPageView;
import cn.zhui.client2441821.view.WeShopDetailPageView;
import cn.zhui.client2441821.view.WeShopEvaluationView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONArray;
import org.json.JSONObject;
import stubserver.Shop;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // nanoTime makes the session differ from test to test, so anything the stub keys on the
        // session, such as a cart, starts out empty.
        ApiConfig.loginStr = "session" + System.nanoTime();
        // a registered device: main registers none, which would replace the session in the middle of a test
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", ApiConfig.loginStr).commit();
    }

    /**
     * Polls for up to 20 seconds and fails with an AssertionError when time runs out. Each round
     * first idles the main looper so that posted callbacks run, then checks the condition, then
     * sleeps 20 ms so background threads can move on.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            // The idle comes before the check, so even a condition that already holds gets one
            // round of posted work run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the lambda keeps it in a
     * one-element array while it checks. A plain local would not do, since a lambda can only
     * capture effectively final locals.
     */
    static Intent next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Waits for the next intent that from starts, then builds an activity of type from it and runs
     * the full setup lifecycle, so its views are laid out and its loads have begun.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, next(from)).setup().get();
    }

    /** Runs the home page entry with this title from the start screen and opens what it starts. */
    static <T extends Activity> T open(String title, Class<T> type) throws Exception {
        // Scans every block of the stub's Home page and takes the first page whose Title matches
        // exactly. For example "Green tea" leads to a fresh main activity dispatching that page's
        // first action item, and the commodity screen it starts is returned.
        JSONArray blocks = StubServer.start().site.getJSONObject("pages").getJSONObject("Home").getJSONArray("Blocks");
        for (int b = 0; b < blocks.length(); b++) {
            JSONArray pages = blocks.getJSONObject(b).optJSONArray("Pages");
            // Blocks with no Pages array give null from optJSONArray and are skipped by the loop
            // condition.
            for (int p = 0; pages != null && p < pages.length(); p++) {
                if (pages.getJSONObject(p).getString("Title").equals(title)) {
                    main start = Robolectric.buildActivity(main.class).setup().get();
                    ActionDispatcher.dispatch(start, new ActionItem(pages.getJSONObject(p).getJSONArray("ActionItems").getJSONObject(0)), null);
                    return follow(start, type);
                }
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /**
     * For screens that run as a plain BaseActivity, which is most shop screens.
     */
    static BaseActivity open(String title) throws Exception {
        return open(title, BaseActivity.class);
    }

    /**
     * Depth-first search that returns the first match in pre-order. With text null, any view of
     * type matches. With text given, the view is cast to TextView and its whole text must be
     * equal, so type must be TextView or a subclass such as Button or EditText.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The content frame that holds the activity's own layout, which keeps the search clear of the
     * window decor.
     */
    static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /**
     * The latest alert dialog shown anywhere in the process, not just by one activity. Tests that
     * wait for a message screen out ProgressDialog, because ProgressDialog extends AlertDialog and
     * may be the latest dialog while a load runs.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void cartBadgeCountsTheCartAndHidesWhenEmpty() throws Exception {
        BaseActivity commodity = open("Green tea");
        // The badge only fills in after the commodity page loads. Until then badge returns a
        // throwaway TextView with empty text, so the wait keeps polling instead of failing on a
        // cast.
        waitFor(() -> badge(commodity).getText().toString().equals("3"));
        assertEquals(View.VISIBLE, badge(commodity).getVisibility());
        find(root(commodity), Button.class, "Cart").performClick();
        BaseActivity cart = follow(commodity, BaseActivity.class);
        ListView list = find(root(cart), ListView.class, null);
        assertEquals(3, list.getAdapter().getCount());
        // The first row of the cart list is a summary line, not an item.
        assertEquals("The cart holds 3 items", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        find(root(cart), Button.class, "Confirm the order").performClick();
        BaseActivity order = follow(cart, BaseActivity.class);
        assertNotNull(find(root(order), TextView.class, "Total 33.00"));
        assertNotNull(find(root(order), TextView.class, "Tea cup  x1  8"));
        // The order was confirmed above, so the same commodity now shows no badge. GONE is
        // awaited, because the placeholder view is VISIBLE by default and cannot end the wait
        // early.
        BaseActivity again = open("Green tea");
        waitFor(() -> badge(again).getVisibility() == View.GONE);
    }

    /** The cart badge of a commodity screen, once it has loaded. */
    static TextView badge(BaseActivity commodity) {
        // The badge is taken to be the page's second child. The new TextView stands in while the
        // page has at most one child, so callers can poll it safely.
        ViewGroup page = find(root(commodity), CommodityDetailPageView.class, null);
        return page.getChildCount() > 1 ? (TextView) page.getChildAt(1) : new TextView(commodity);
    }

    /** Confirms the session's cart and opens the pay screen of the order. */
    static WeShopPayActivity payScreen() throws Exception {
        BaseActivity order = open("Confirm the cart");
        find(root(order), Button.class, "Pay").performClick();
        return follow(order, WeShopPayActivity.class);
    }

    @Test
    public void payAnswersUnpaidAndLeavingOpensTheUnpaidResult() throws Exception {
        // The pay screen is reached through the cart confirmation and its Pay button, not straight
        // from the home page.
        WeShopPayActivity pay = payScreen();
        ListView methods = find(root(pay), ListView.class, null);
        assertEquals(2, methods.getAdapter().getCount());
        // Clicking the first method starts a payment whose status the stub reports as unpaid,
        // which the screen turns into a cancellation message.
        methods.getAdapter().getView(0, null, methods).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
        assertEquals("The payment was cancelled", shadowOf(dialog()).getMessage().toString());
        find(root(pay), Button.class, "Pay later").performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = next(pay);
        // The default passed here is true, so the assertion only passes if the screen put buyok
        // explicitly to false.
        assertEquals(false, result.getBooleanExtra("buyok", true));
        assertTrue(pay.isFinishing());
        // Building the result intent shows which screen the pay screen hands over to, and that
        // screen reports the unpaid state.
        BaseActivity done = Robolectric.buildActivity(BaseActivity.class, result).setup().get();
        assertNotNull(find(root(done), TextView.class, "The order is not paid yet"));
    }

    @Test
    public void paidAnswerOpensThePaidResult() throws Exception {
        WeShopPayActivity pay = open("Pay an order", WeShopPayActivity.class);
        ListView methods = find(root(pay), ListView.class, null);
        // Static switch that makes the payment status check report paid. The finally block clears
        // it so the other pay tests still see unpaid.
        PayStatusChecker.paid = true;
        try {
            methods.getAdapter().getView(0, null, methods).performClick();
            Intent result = next(pay);
            // The default here is false, so only an explicit true passes.
            assertEquals(true, result.getBooleanExtra("buyok", false));
            // The same result code that the dispute, evaluation and pay list screens set when they
            // finish.
            assertEquals(60235, shadowOf(pay).getResultCode());
        } finally {
            PayStatusChecker.paid = false;
        }
    }

    @Test
    public void payForAnOrderWithoutIdOpensAndAFailedPayClosesItsProgress() throws Exception {
        main start = Robolectric.buildActivity(main.class).setup().get();
        // An empty TID value checks that the pay screen still opens when the order has no id.
        ActionDispatcher.dispatch(start, new ActionItem(new JSONObject().put("ActionType", ActionDispatcher.PAY).put("ActionParam", "TID=")), null);
        WeShopPayActivity pay = follow(start, WeShopPayActivity.class);
        ListView methods = find(root(pay), ListView.class, null);
        // The second payment method is the one that fails here. The toast shows the failure, and
        // the check on the latest dialog shows the progress it opened was dismissed.
        methods.getAdapter().getView(1, null, methods).performClick();
        waitFor(() -> "The payment could not go on".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logisticsLabelsDatesAndTabsLoadTheirPackage() throws Exception {
        BaseActivity screen = open("Track order 1002");
        ListView list = find(root(screen), ListView.class, null);
        // the screen first lists the answer unlabelled; the footer is set once the labelled list is in
        waitFor(() -> find(root(screen), TextView.class, "On the way for 4 days and 4 hours") != null);
        // Order 1002's first package has four tracking events.
        assertEquals(4, list.getAdapter().getCount());
        String first = ((LogisticItem) list.getAdapter().getItem(0)).dateLabel;
        // Events are placed some hours back from now, so whether the newest one falls today or
        // yesterday depends on the time of day the test runs.
        assertTrue(first, first.equals("Today") || first.equals("Yesterday"));
        // The oldest event is old enough to get a two-digit month-day label instead of a word.
        assertTrue(((LogisticItem) list.getAdapter().getItem(3)).dateLabel.matches("\\d\\d-\\d\\d"));
        View row = list.getAdapter().getView(0, null, list);
        // The newest row's status text is drawn in opaque white.
        assertEquals(0xffffffff, ((TextView) row.findViewById(R.id.statusText)).getCurrentTextColor());
        assertNotNull(find(root(screen), TextView.class, "On the way for 4 days and 4 hours"));
        // an event a week ago, on today's weekday, is labelled with its date
        JSONArray handed = StubServer.start().site.getJSONObject("shop").getJSONObject("packages")
                .getJSONArray("1002").getJSONObject(1).getJSONArray("Tracking");
        // 168 hours is seven days, so this event falls on today's weekday. That is the case where
        // a label based on weekday alone could wrongly say today.
        handed.put(new JSONObject().put("HoursAgo", 168).put("Status", "Parcel weighed"));
        try {
            // The package's tracking holds one event before the add, so after it the tab lists two
            // rows and the added one is at index 1. The wait also needs its label to be non-empty,
            // because labels are filled in after the first unlabelled listing.
            find(root(screen), TextView.class, "Package 2").performClick();
            waitFor(() -> list.getAdapter().getCount() == 2
                    && !((LogisticItem) list.getAdapter().getItem(1)).dateLabel.equals(""));
        } finally {
            // Removing index 1 takes out exactly the added event and leaves the stub's data as the
            // other tests expect it.
            handed.remove(1);
        }
        assertEquals("Parcel handed over", ((LogisticItem) list.getAdapter().getItem(0)).status);
        String weekAgo = ((LogisticItem) list.getAdapter().getItem(1)).dateLabel;
        assertTrue(weekAgo, weekAgo.matches("\\d\\d-\\d\\d"));
        BaseActivity other = open("Track order 1004");
        ListView packages = find(root(other), ListView.class, null);
        // The adapter may still be null while the order's data loads, hence the null check before
        // counting.
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 2);
        assertEquals("Left the warehouse", ((LogisticItem) packages.getAdapter().getItem(1)).status);
        main start = Robolectric.buildActivity(main.class).setup().get();
        // Dispatched straight from main with order 1001, which has no packages, so no tracking
        // list opens and an alert reports it instead.
        ActionDispatcher.dispatch(start, new ActionItem(new JSONObject().put("ActionType", 36).put("ActionParam", "TID=1001")), null);
        waitFor(() -> dialog() != null && "No packages for order 1001".equals(String.valueOf(shadowOf(dialog()).getMessage())));
    }

    @Test
    public void disputeIsStoredAndAnEmptyOneShowsTheMessage() throws Exception {
        WeShopArgueActivity screen = open("Dispute order 1002", WeShopArgueActivity.class);
        // An empty dispute is refused with a toast, and the screen stays open.
        find(root(screen), Button.class, "Submit").performClick();
        waitFor(() -> "Please write what went wrong".equals(ShadowToast.getTextOfLatestToast()));
        find(root(screen), EditText.class, null).setText("The cup came broken");
        find(root(screen), Button.class, "Submit").performClick();
        // After a successful submit the screen finishes with the shared result code, and the
        // stub's last stored dispute holds the text.
        waitFor(screen::isFinishing);
        assertEquals(60235, shadowOf(screen).getResultCode());
        assertEquals("The cup came broken", Shop.disputes.get(Shop.disputes.size() - 1).getString("Message"));
    }

    @Test
    public void disputeThatCannotBeSentClosesItsProgressAndSaysSo() throws Exception {
        WeShopArgueActivity screen = open("Dispute order 1002", WeShopArgueActivity.class);
        find(root(screen), EditText.class, null).setText("The lid is missing");
        String base = System.getProperty("server.url");
        // Port 1 on the loopback address refuses connections, so the submit fails at once. The
        // real base URL comes back in finally, whether or not the wait passes.
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            find(root(screen), Button.class, "Submit").performClick();
            waitFor(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("server.url", base);
        }
        // On failure the progress dialog must be closed and the screen left open, so the user can
        // try again.
        assertFalse(WeShopArgueActivity.getProgressDialog(screen).isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void commodityFailedLoadOffersRetryAndExit() throws Exception {
        main start = Robolectric.buildActivity(main.class).setup().get();
        ActionItem missing = new ActionItem();
        missing.actionType = ActionDispatcher.COMMODITY;
        // ID 99 names no commodity the stub knows, so the load fails.
        missing.actionParam = "ID=99";
        ActionDispatcher.dispatch(start, missing, null);
        BaseActivity screen = follow(start, BaseActivity.class);
        waitFor(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
        AlertDialog failed = dialog();
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Retrying fails again. Comparing with failed makes sure this is the new dialog and not
        // the first one.
        waitFor(() -> dialog() != failed && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
        // The negative button exits, which finishes the screen.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(screen::isFinishing);
    }

    @Test
    public void detailPageSlidesItsSectionAndPeopleOpenTheirPages() throws Exception {
        BaseActivity screen = open("Green tea");
        // The detail page view only appears once the commodity data has loaded.
        waitFor(() -> find(root(screen), WeShopDetailPageView.class, null) != null);
        WeShopDetailPageView page = find(root(screen), WeShopDetailPageView.class, null);
        assertEquals(2, find(page, Gallery.class, null).getAdapter().getCount());
        // Kept before the clicks so its visibility can be checked after each toggle.
        View section = WeShopDetailPageView.getContentView(page);
        ((View) WeShopDetailPageView.getArrowView(page).getParent()).performClick();
        waitFor(() -> WeShopDetailPageView.isExpanded(page) && !WeShopDetailPageView.isAnimating(page));
        // Once expanded, the section is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, section.getVisibility());
        ((View) WeShopDetailPageView.getArrowView(page).getParent()).performClick();
        waitFor(() -> !WeShopDetailPageView.isExpanded(page) && !WeShopDetailPageView.isAnimating(page));
        assertEquals(View.VISIBLE, section.getVisibility());
        GridView people = WeShopDetailPageView.getThumbnailRow(page);
        // The second thumbnail's person has uid 8. The started intent carries an action item for
        // the person detail with that uid in its extra parameters.
        people.getAdapter().getView(1, null, people).performClick();
        ActionItem person = (ActionItem) next(screen).getSerializableExtra("ActionItem");
        assertEquals(ActionDispatcher.PERSON_DETAIL, person.actionType);
        assertEquals("&hpUid=8", person.extraParams);
    }

    /** The device's pictures: one folder with one picture. */
    public static class Pictures extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = columns[i].equals("_id") ? (Object) 1L : columns[i].equals("_data")
                        ? StubServer.file("img/image.png").getAbsolutePath() : "camera";
            }
            cursor.addRow(row);
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void evaluationUploadsPicturesAndStoresTheComment() throws Exception {
        // Registered under the media authority, so the app's picture queries reach this provider
        // instead of a real media store.
        ShadowContentResolver.registerProviderInternal("media", new Pictures());
        BaseActivity screen = open("Evaluate order 1001");
        WeShopEvaluationView view = find(root(screen), WeShopEvaluationView.class, null);
        find(view, TextView.class, "Add pictures").performClick();
        Intent pick = next(screen);
        BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
        // Checks the only picture in the picker and confirms. The picker finishes with result code
        // 50000, and the same code is used below when its result is delivered.
        find(root(picker), ListView.class, null).setItemChecked(0, true);
        find(root(picker), Button.class, "OK").performClick();
        assertEquals(50000, shadowOf(picker).getResultCode());
        int stored = Shop.pictures.size();
        // Counted before any upload, so that only pools made by the uploads can change the count.
        long parked = parkedPoolThreads();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            // the upload host can't be reached: the picture is reset and may be picked again
            shadowOf(screen).receiveResult(pick, 50000, shadowOf(picker).getResultIntent());
            // A removable value of 1 marks the picture as reset after the failed upload.
            waitFor(() -> WeShopEvaluationView.getPicAdapter(view).getPic(0).removable == 1);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // The same picker result delivered again retries the upload, and this time the host can be
        // reached.
        shadowOf(screen).receiveResult(pick, 50000, shadowOf(picker).getResultIntent());
        waitFor(() -> WeShopEvaluationView.getPicUploads(view).size() == 1);
        assertEquals(100, WeShopEvaluationView.getPicAdapter(view).getPic(0).progress);
        // The stub numbers stored pictures in order, so the new picture's id is stored + 1.
        assertEquals(stored + 1, Shop.pictures.size());
        // Gives finished upload workers time to settle before counting. An unchanged count means
        // every pool the uploads created was shut down.
        Thread.sleep(200);
        assertEquals("upload pools left parked", parked, parkedPoolThreads());
        // 150 characters fill the comment, so 0 is left. The 8 characters of "Nice tea" leave 132,
        // so the counter works from 140 and stops at 0 rather than going negative.
        WeShopEvaluationView.getCommentInput(view).setText(new String(new char[150]).replace('\0', 'x'));
        assertEquals("0 characters left", WeShopEvaluationView.getCharCountView(view).getText().toString());
        WeShopEvaluationView.getCommentInput(view).setText("Nice tea");
        assertEquals("132 characters left", WeShopEvaluationView.getCharCountView(view).getText().toString());
        find(view, Button.class, "Submit").performClick();
        waitFor(screen::isFinishing);
        assertEquals(60235, shadowOf(screen).getResultCode());
        assertEquals("Nice tea", Shop.evaluations.get(Shop.evaluations.size() - 1).getString("Message"));
        // PicIds lists the uploaded picture ids, each followed by a comma.
        assertEquals((stored + 1) + ",", Shop.evaluations.get(Shop.evaluations.size() - 1).getString("PicIds"));
    }

    /** Pool threads parked for good: those of a pool that nothing shuts down. */
    private static long parkedPoolThreads() {
        // Threads from executor pools made with the default thread factory are named starting with
        // "pool-". An idle worker waiting for tasks is in WAITING state. The count covers the
        // whole JVM, so callers compare it before and after.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("pool-") && t.getState() == Thread.State.WAITING).count();
    }

    @Test
    public void emptyEvaluationShowsItsToast() throws Exception {
        BaseActivity screen = open("Evaluate order 1001");
        find(root(screen), Button.class, "Submit").performClick();
        // Read without waiting, because the empty-form check shows its toast straight from the
        // click.
        assertEquals("Write a comment or add pictures", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOrdersPageAsTheListScrolls() throws Exception {
        BaseActivity screen = open("My orders");
        ListView list = find(root(screen), ListView.class, null);
        // The first page shows 11 rows.
        assertEquals(11, list.getAdapter().getCount());
        // Selecting the last row should make the list load the next page.
        list.setSelection(10);
        waitFor(() -> list.getAdapter().getCount() > 11);
    }

    @Test
    public void finishFilterOpensTheOrdersToEvaluate() throws Exception {
        BaseActivity finish = open("Order done");
        find(root(finish), Button.class, "Filter").performClick();
        BaseActivity orders = follow(finish, BaseActivity.class);
        ListView list = find(root(orders), ListView.class, null);
        // The filter opens a list of the orders to evaluate. Its rows are plain strings that
        // combine number, amount and state.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Order 1003  30.00  Received", list.getAdapter().getItem(1));
    }

    @Test
    public void userInfoOpensTheReceiverAddresses() throws Exception {
        BaseActivity user = open("My shop account");
        assertNotNull(find(root(user), TextView.class, "Li Ming"));
        find(root(user), Button.class, "Receiver addresses").performClick();
        BaseActivity addresses = follow(user, BaseActivity.class);
        // The default address is marked with a prefix, and each row holds contact and address on
        // two lines.
        assertNotNull(find(root(addresses), TextView.class, "[Default] Li Ming  138 0000 0000\n1 Tea Road, Hangzhou"));
        assertNotNull(find(root(addresses), TextView.class, "Wang Fang  139 0000 0000\n8 Lake Street, Suzhou"));
    }

    @Test
    public void payListAnswersUnpaidAndLeavesWithItsResultCode() throws Exception {
        PaylistActivity pay = open("Pay list", PaylistActivity.class);
        // The pay list starts paying as soon as it opens, and the stub answers unpaid.
        waitFor(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
        assertEquals("The payment was cancelled", shadowOf(dialog()).getMessage().toString());
        // Back asks before leaving. Confirming finishes with the shared result code.
        pay.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(pay::isFinishing);
        assertEquals(60235, shadowOf(pay).getResultCode());
    }
}
