/*
 * Robolectric tests for the messaging screens: the conversation list, the message history, the
 * person page, friend dynamics, the album and the shop login, each served by a stub server started
 * before every test. open() dispatches the home entry with a given title, waits for the home
 * activity to start something and returns that intent, and screen() builds a BaseActivity from it.
 * find() locates a view of a given class in a screen's tree. row() builds a fresh row from a
 * list's adapter, so tests can read or click rows without a layout pass. waitFor() idles the main
 * looper between checks, so results posted by background loads are applied before assertions read
 * them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import cn.zhui.client2441821.AlbumActivity;
import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.ImageViewDialogActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.PersonDetailPageView;
import cn.zhui.client2441821.view.WeShopMessageHistroyListView;
import cn.zhui.client2441821.view.WeShopMessageLastListView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private main home;
    private StubServer server;

    /**
     * Controller for the home activity, kept so closeHome can destroy it after each test.
     */
    private org.robolectric.android.controller.ActivityController<main> homeScreen;

    /** The home page goes, and with it its roller timer and gallery threads. */
    @After
    public void closeHome() {
        homeScreen.destroy();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        homeScreen = Robolectric.buildActivity(main.class).setup();
        home = homeScreen.get();
        AccountsTest.registered(home);
    }

    /** Runs the action of the home page's entry with this title and returns the screen it starts. */
    private Intent open(String title) throws Exception {
        // Every page whose Title matches is dispatched, because the scan does not stop at the
        // first match. If none matches, the wait below times out.
        org.json.JSONArray blocks = server.site.getJSONObject("pages").getJSONObject("Home").getJSONArray("Blocks");
        for (int b = 0; b < blocks.length(); b++) {
            org.json.JSONArray pages = blocks.getJSONObject(b).optJSONArray("Pages");
            for (int i = 0; pages != null && i < pages.length(); i++) {
                if (pages.getJSONObject(i).getString("Title").equals(title)) {
                    ActionDispatcher.dispatch(home, new ActionItem(pages.getJSONObject(i).getJSONArray("ActionItems").getJSONObject(0)), null);
                }
            }
        }
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity then takes
        // it out and returns it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private BaseActivity screen(String title) throws Exception {
        return Robolectric.buildActivity(BaseActivity.class, open(title)).setup().get();
    }

    /** The conversation with name, opened from its row of the conversation list. */
    private BaseActivity conversation(String name) throws Exception {
        // The conversation list's first page holds 20 items and must be loaded before the row can
        // be found by name.
        BaseActivity messages = screen("Messages");
        WeShopMessageLastListView view = find(messages.mainLayout, WeShopMessageLastListView.class);
        waitFor(() -> WeShopMessageLastListView.getItems(view).size() == 20);
        row(WeShopMessageLastListView.getListView(view), rowOf(view, name)).performClick();
        // Rows open a conversation with a request for a result, so the intent comes from the
        // for-result queue.
        Intent intent = shadowOf(messages).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * Linear scan from row 0. The name must be among the loaded items, because the loop has no
     * bound of its own.
     */
    private static int rowOf(WeShopMessageLastListView view, String name) {
        int row = 0;
        while (!((MessageLastItem) WeShopMessageLastListView.getItems(view).get(row)).name.equals(name)) {
            row++;
        }
        return row;
    }

    /**
     * The condition is checked once before any idling, so a condition that already holds returns
     * at once. Each further pass idles the looper and sleeps 10 ms, for up to 20000 ms. Exceptions
     * from the condition or the sleep are wrapped in an AssertionError. The timeout is an
     * AssertionError itself and is not caught, because it is not an Exception.
     */
    private static void waitFor(Callable<Boolean> condition) {
        try {
            boolean met = condition.call();
            for (long end = System.currentTimeMillis() + 20000; !met && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
                met = condition.call();
            }
            assertTrue("timed out", met);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A dialog other than a loading one is showing. */
    private static boolean messageShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog);
    }

    /**
     * Depth-first pre-order search that tests the root itself first. It returns the first match or
     * null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Passing no convertView makes the adapter build a new row each time, detached from the list.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void conversationListPagesOpensAndReloads() throws Exception {
        BaseActivity activity = screen("Messages");
        WeShopMessageLastListView view = find(activity.mainLayout, WeShopMessageLastListView.class);
        ListView list = WeShopMessageLastListView.getListView(view);
        waitFor(() -> WeShopMessageLastListView.getItems(view).size() == 20);
        View first = row(list, rowOf(view, "Feng Yu"));
        // Feng Yu's row shows the capped unread badge 99+ and the time in month-day hour:minute
        // form.
        assertEquals("99+", ((TextView) first.findViewById(R.id.last_unread)).getText().toString());
        assertEquals("12-09 20:00", ((TextView) first.findViewById(R.id.last_time)).getText().toString());
        // 15 first visible plus 5 visible reaches the 20 loaded items, so the next page is
        // requested and the count grows to 23.
        new LoadMoreScrollListener(view).onScroll(15, 5, 20);
        waitFor(() -> WeShopMessageLastListView.getItems(view).size() == 23);
        // The row built before the extra page still opens Feng Yu's conversation, whose action
        // parameter is 1023.
        first.performClick();
        Intent conversation = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("1023", ((ActionItem) conversation.getSerializableExtra("ActionItem")).actionParam);
        BaseActivity talk = Robolectric.buildActivity(BaseActivity.class, conversation).setup().get();
        ListView messages = find(talk.mainLayout, ListView.class);
        waitFor(() -> messages.getAdapter() != null);
        talk.findViewById(R.id.title_back).performClick();
        // Leaving the conversation by the back button sets result code 60235.
        assertEquals(60235, shadowOf(talk).getResultCode());
        // Handing that result back reloads the list from its first page. The count is 20 again, in
        // both the items and the adapter, and the opened conversation's unread badge is hidden.
        shadowOf(activity).receiveResult(conversation, 60235, null);
        waitFor(() -> WeShopMessageLastListView.getItems(view).size() == 20
                && WeShopMessageLastListView.getAdapter(view).getCount() == 20);
        assertEquals(View.INVISIBLE, row(list, rowOf(view, "Feng Yu")).findViewById(R.id.last_unread).getVisibility());
    }

    @Test
    public void conversationShowsOldestAtTopLoadsOlderAndPreviews() throws Exception {
        BaseActivity activity = conversation("Lin Wei");
        WeShopMessageHistroyListView view = find(activity.mainLayout, WeShopMessageHistroyListView.class);
        ListView list = WeShopMessageHistroyListView.getListView(view);
        // 11 adapter entries are 10 messages plus a first entry with id 0, which the later
        // assertion calls the load-older row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        assertEquals(0L, ((MessageItem) list.getAdapter().getItem(0)).id);
        // Oldest at top: before loading, entries 1 to 10 hold Lin messages 16 to 25, so 24 sits at
        // entry 9 with its time shown.
        assertEquals("Lin message 25", ((MessageItem) list.getAdapter().getItem(10)).text);
        View own = row(list, 9);
        assertEquals(View.VISIBLE, own.findViewById(R.id.message_time).getVisibility());
        assertEquals("Lin message 24", ((TextView) own.findViewById(R.id.message_content)).getText().toString());
        WeShopMessageHistroyListView.setLoading(view, true);
        // While a load is running, position 0 must still produce a row.
        assertNotNull("load-older row while loading", row(list, 0));
        WeShopMessageHistroyListView.setLoading(view, false);
        // Tapping entry 0 loads 10 older messages, giving 21 entries with Lin messages 6 to 25 at
        // positions 1 to 20, so entry 1 becomes message 6.
        row(list, 0).performClick();
        waitFor(() -> list.getAdapter().getCount() == 21);
        assertEquals("Lin message 6", ((MessageItem) list.getAdapter().getItem(1)).text);
        // Tapping the icon on the newest row opens the preview with the sender's name, and its
        // close button hides it again as GONE.
        row(list, 20).findViewById(R.id.message_icon).performClick();
        View preview = WeShopMessageHistroyListView.getPreviewLayout(view);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("Lin Wei", WeShopMessageHistroyListView.getPreviewName(view).getText().toString());
        WeShopMessageHistroyListView.getPreviewClose(view).performClick();
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void sendingAMessageClearsTheInputAndReloads() throws Exception {
        BaseActivity activity = conversation("Zhao Min");
        WeShopMessageHistroyListView view = find(activity.mainLayout, WeShopMessageHistroyListView.class);
        ListView list = WeShopMessageHistroyListView.getListView(view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        WeShopMessageHistroyListView.getInputView(view).setText("See you at noon");
        // A send appends the text as the fifth entry, marked as the user's own, and clears the
        // input field.
        view.findViewById(R.id.send_button).performClick();
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("See you at noon", ((MessageItem) list.getAdapter().getItem(4)).text);
        assertTrue(((MessageItem) list.getAdapter().getItem(4)).mine);
        assertEquals("", WeShopMessageHistroyListView.getInputView(view).getText());
        // Sending with the input now empty shows a dialog asking for a message.
        view.findViewById(R.id.send_button).performClick();
        waitFor(MessagesTest::messageShown);
        assertEquals("Please enter a message.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void personPageShowsHeaderRowsAndRunsActions() throws Exception {
        org.robolectric.android.controller.ActivityController<BaseActivity> controller =
                Robolectric.buildActivity(BaseActivity.class, open("Lin Wei")).setup();
        BaseActivity activity = controller.get();
        PersonDetailPageView view = find(activity.mainLayout, PersonDetailPageView.class);
        waitFor(() -> PersonDetailPageView.getListView(view).getAdapter() != null);
        controller.pause().resume();
        assertEquals("Lin Wei", activity.getTitle().toString());
        assertEquals("Lin Wei", PersonDetailPageView.getNameView(view).getText().toString());
        assertEquals("4", PersonDetailPageView.getLeftStatCountView(view).getText().toString());
        ListView list = PersonDetailPageView.getListView(view);
        // 3 rows, where row 2 is a media row showing its length and row 1 holds an image that
        // opens ImageViewDialogActivity.
        assertEquals(3, list.getAdapter().getCount());
        View media = row(list, 2);
        assertEquals(View.VISIBLE, media.findViewById(R.id.person_row_media).getVisibility());
        assertEquals("Length: 3:20", ((TextView) media.findViewById(R.id.person_row_primary)).getText().toString());
        row(list, 1).findViewById(R.id.person_row_image).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
        // The primary button starts a screen carrying a MessageHistory extra.
        PersonDetailPageView.getPrimaryButton(view).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("MessageHistory"));
        PersonDetailPageView.getMiddleStatLayout(view).performClick();
        // The middle statistic starts AlbumActivity after background work, so the test waits for
        // the start before reading it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedPersonPageOffersRetry() throws Exception {
        BaseActivity talk = conversation("Feng Yu");
        ListView messages = find(talk.mainLayout, ListView.class);
        waitFor(() -> messages.getAdapter() != null);
        // Tapping the avatar on Feng Yu's first message opens a person page whose load fails with
        // a Retry item.
        row(messages, 0).findViewById(R.id.message_avatar).performClick();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(talk).getNextStartedActivity()).setup().get();
        waitFor(MessagesTest::messageShown);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Retry", shadowOf(dialog).getItems()[0].toString());
        // Reset before choosing Retry, so the next wait sees the dialog from the retried load,
        // titled as person not found.
        ShadowAlertDialog.reset();
        shadowOf(dialog).clickOnItem(0);
        waitFor(MessagesTest::messageShown);
        assertEquals("This person cannot be found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.reset();
        // loadMore on the failed page must raise another non-loading dialog; this wait does not
        // require it to be showing.
        activity.loadMore();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertNotNull(activity);
    }

    @Test
    public void friendDynamicsShowEachKindAndOpenPictures() throws Exception {
        BaseActivity activity = screen("Friend dynamics");
        ListView list = find(activity.mainLayout, ListView.class);
        waitFor(() -> list.getAdapter() != null);
        // 8 entries covering the different kinds of dynamic; row 0 shows the name and its fifth
        // image slot.
        assertEquals(8, list.getAdapter().getCount());
        View full = row(list, 0);
        assertEquals("Lin Wei", ((TextView) full.findViewById(R.id.dynamic_name)).getText().toString());
        assertEquals(View.VISIBLE, full.findViewById(R.id.dynamic_image5).getVisibility());
        View media = row(list, 1);
        android.view.ViewGroup grid = (android.view.ViewGroup) media.findViewById(R.id.dynamic_grid);
        ((android.view.ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertTrue(image.getStringExtra("SourceID").endsWith("/img/dyn1001_4"));
        assertEquals("A shared article", ((TextView) row(list, 3).findViewById(R.id.dynamic_share)).getText().toString());
    }

    @Test
    public void albumSwipesWithIndex() throws Exception {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, open("Lin Wei's album")).setup().get();
        TextView index = AlbumActivity.getIndexView(album);
        assertEquals("1/4", index.getText().toString());
        Gallery gallery = AlbumActivity.getGallery(album);
        // Selecting index 2 updates the 1-based index text to 3 of 4.
        gallery.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/4", index.getText().toString());
        // an empty entry shows an empty picture, not the recycled one
        View picture = AlbumActivity.getAdapter(album).getView(0, null, gallery);
        // An adapter over a single empty entry must still build a view, and must return a new one
        // rather than the picture view handed in as convertView.
        AlbumAdapter withEmpty = new AlbumAdapter(album, album, new String[] {""});
        assertNotNull(withEmpty.getView(0, null, gallery));
        assertTrue(withEmpty.getView(0, picture, gallery) != picture);
    }

    @Test
    public void myDynamicsAndFansOpenTheirListsOrSayNotSetUp() throws Exception {
        // no shop login yet in this run
        cn.zhui.client2441821.MyApplication.dynamicListId = null;
        cn.zhui.client2441821.MyApplication.fansListId = null;
        BaseActivity login = screen("Shop login");
        login.findViewById(R.id.weshop_my_dynamics).performClick();
        assertEquals("This list is not set up.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AccountsTest.type(login, R.id.weshop_phone, "13912345670");
        // Requesting a code makes the stub record one for this number in phoneCodes, and the test
        // types it back in.
        login.findViewById(R.id.weshop_get_code).performClick();
        waitFor(() -> stubserver.Accounts.phoneCodes.containsKey("13912345670"));
        AccountsTest.type(login, R.id.weshop_code, stubserver.Accounts.phoneCodes.get("13912345670"));
        login.findViewById(R.id.weshop_login_button).performClick();
        // A successful login finishes the login screen.
        waitFor(login::isFinishing);
        // After login, My fans and My dynamics open lists whose sources are my-fans and
        // my-dynamics.
        BaseActivity again = screen("Shop login");
        again.findViewById(R.id.weshop_my_fans).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("my-fans", ((ActionItem) shadowOf(again).getNextStartedActivity()
                .getSerializableExtra("ActionItem")).sourceId);
        again.findViewById(R.id.weshop_my_dynamics).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("my-dynamics", ((ActionItem) shadowOf(again).getNextStartedActivity()
                .getSerializableExtra("ActionItem")).sourceId);
    }
}
