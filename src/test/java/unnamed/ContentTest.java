/*
 * Robolectric tests of the content screens against the stub server: the content page with its
 * paging, links, menu and downloads, comment lists, the media player, sharing, and the HTML start
 * mode. Each test starts main and waits for its registration as AccountsTest does. It then
 * dispatches a hand-built ActionItem from main and builds the activity from the intent that was
 * started. Results are polled while the main looper runs, and page output is read from what the
 * web view last got through loadDataWithBaseURL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.HtmlModeActivity;
import cn.zhui.client2441821.MediaPlayerActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.ShareActivity;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.ContentShowView;
import cn.zhui.client2441821.view.WeShopCommentListView;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubserver.StubServer;

/** Content pages and comment lists, opened from main against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private main start;

    private org.robolectric.android.controller.ActivityController<main> homeScreen;

    /** The home page goes, and with it its roller timer and gallery threads. */
    @After
    public void closeHome() {
        homeScreen.destroy();
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        homeScreen = Robolectric.buildActivity(main.class).setup();
        start = homeScreen.get();
        AccountsTest.registered(start);
    }

    /**
     * Same polling as AccountsTest.waitFor, with 25 ms between rounds and the same 20-second
     * limit.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (long end = System.currentTimeMillis() + 20000; !met && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** Runs item from main and opens the BaseActivity it starts. */
    private BaseActivity open(int type, String param) {
        // Only the type and parameter are set; the next started intent is built as a BaseActivity,
        // whatever class it names.
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        ActionDispatcher.dispatch(start, item, null);
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static ContentShowView content(BaseActivity activity) {
        // The content view is taken as the first child of the activity's main layout.
        return (ContentShowView) activity.mainLayout.getChildAt(0);
    }

    private static String html(ContentShowView view) {
        // Idles first so that posted page loads have reached the web view. It gives "" when there
        // is no web view or nothing has been loaded yet, so contains checks just fail until a page
        // is there.
        shadowOf(Looper.getMainLooper()).idle();
        return view.webView == null || shadowOf(view.webView).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
    }

    private static AlertDialog dialog() {
        // Returns the latest dialog of any kind, cast to AlertDialog; callers skip ProgressDialog,
        // which is also an AlertDialog, to reach the dialog they expect.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void contentPageShowsAppendsAndRetriesAfterAFailure() throws Exception {
        ContentShowView view = content(open(ActionDispatcher.CONTENT, "guide"));
        waitFor(() -> html(view).contains("City guide"));
        assertEquals("City guide", view.context.getTitle().toString());
        // content_more loads the next part and appends it, so both the new text and the old text
        // must be in the page.
        view.findViewById(R.id.content_more).performClick();
        waitFor(() -> html(view).contains("Getting around"));
        assertTrue(html(view).contains("City guide"));

        // An unknown id fails to load, and the error dialog offers two items, the second being
        // Retry.
        open(ActionDispatcher.CONTENT, "missing");
        waitFor(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
        AlertDialog failed = dialog();
        assertEquals(2, failed.getListView().getCount());
        assertEquals("Retry", failed.getListView().getItemAtPosition(1));
        shadowOf(failed).clickOnItem(1);
        // After Retry, a dialog other than the failed one must appear.
        waitFor(() -> dialog() != failed);
    }

    @Test
    public void commentListPagesAndTakesAReply() throws Exception {
        WeShopCommentListView view = (WeShopCommentListView) open(ActionDispatcher.COMMENTS, "guide").mainLayout.getChildAt(0);
        ListView list = WeShopCommentListView.getListView(view);
        // The first load shows 21 rows while the header reports 23 comments; clicking the last
        // row, index 20, brings the list to all 23.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
        assertEquals("23 comments", ((TextView) view.getChildAt(0)).getText().toString());
        list.getAdapter().getView(20, null, list).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 23);

        // The reply goes in at the top with the stored user name, and the input is emptied.
        WeShopCommentListView.getReplyInput(view).setText("See you there");
        ((LinearLayout) view.getChildAt(2)).getChildAt(1).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).get(0).content.equals("See you there"));
        assertEquals(start.getSharedPreferences("login", 0).getString("username", ""),
                WeShopCommentListView.getComments(view).get(0).userName);
        assertEquals("", WeShopCommentListView.getReplyInput(view).getText().toString());

        ((LinearLayout) view.getChildAt(2)).getChildAt(1).performClick();
        // Sending again with the now empty input shows a dialog instead of a request.
        waitFor(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
        assertEquals("Please write a reply first", shadowOf(dialog()).getMessage().toString());

        // The credit list for shop1 has 5 comments on one page, so that page is marked as the
        // last.
        WeShopCommentListView credit = (WeShopCommentListView) open(ActionDispatcher.CREDIT_COMMENTS, "shop1").mainLayout.getChildAt(0);
        waitFor(() -> WeShopCommentListView.getComments(credit).size() == 5);
        assertTrue(WeShopCommentListView.getComments(credit).get(0).content.startsWith("Seller"));
        assertTrue(WeShopCommentListView.getListView(credit).lastPage);
        // Runs the reload on its own thread and joins it, then idles. Checking the count before
        // and after the posted UI update shows that reloading keeps 5 comments rather than adding
        // them again.
        Thread reload = new Thread(new CommentReloadTask(credit));
        reload.start();
        reload.join();
        assertEquals(5, WeShopCommentListView.getComments(credit).size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, WeShopCommentListView.getComments(credit).size());
    }

    @Test
    public void commentListLoadsItsPageAgainAfterAFailure() throws Exception {
        WeShopCommentListView view = (WeShopCommentListView) open(ActionDispatcher.COMMENTS, "missing").mainLayout.getChildAt(0);
        waitFor(() -> dialog() != null && dialog().isShowing() && !(dialog() instanceof android.app.ProgressDialog));
        AlertDialog failed = dialog();
        assertEquals("No such content: missing", shadowOf(failed).getMessage().toString());
        ListView list = WeShopCommentListView.getListView(view);
        // After the failure, clicking the list's first row brings a new dialog while the page
        // index stays 0.
        list.getAdapter().getView(0, null, list).performClick();
        waitFor(() -> dialog() != failed && dialog().isShowing());
        assertEquals(0, WeShopCommentListView.getPageIndex(view));
        // A direct reload then has to end with a successful status.
        Thread reload = new Thread(new CommentReloadTask(view));
        reload.start();
        reload.join();
        assertTrue(WeShopCommentListView.getCommentPage(view).status.success);
    }

    @Test
    public void mediaPlaysSeeksPausesAndCloses() throws Exception {
        // Every media source reports a 3000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.MEDIA;
        item.requestUrl = System.getProperty("server.url") + "/content/Media/walk.aspx";
        ActionDispatcher.dispatch(start, item, null);
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // After 1.5 s of looper time the player is playing, the time reads 00:01 / 00:03, and the
        // seek bar sits at half; dividing progress by 10 accepts any progress from 50 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
        waitFor(() -> MediaPlayerActivity.getTimeView(player).getText().toString().equals("00:01 / 00:03"));
        assertEquals(5, MediaPlayerActivity.getSeekBar(player).getProgress() / 10);

        SeekBar seek = MediaPlayerActivity.getSeekBar(player);
        // A user change to 90 seeks to 90% of 3000 ms, which is 2700.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 90, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2700, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
        // The play button pauses playback and switches its icon to media_play.
        MediaPlayerActivity.getPlayButton(player).performClick();
        assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
        assertEquals(R.drawable.media_play, shadowOf(MediaPlayerActivity.getPlayButton(player).getDrawable()).getCreatedFromResId());
        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void shareTargetOpensTheShareFormAndWeChatGetsTheWebPage() throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.SHARE;
        item.sourceId = "guide";
        item.title = "City guide";
        item.actionParam = "The old town on foot";
        item.iconUrl = System.getProperty("server.url") + "/img/guide";
        ActionDispatcher.dispatch(start, item, null);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ListView targets = (ListView) shadowOf(share).getContentView();
        // Three share targets are offered; row 1 depends on whether the WeChat stub reports the
        // app as installed.
        assertEquals(3, targets.getAdapter().getCount());
        // With WeChat missing a dialog says so; once it is installed, the same row finishes the
        // share screen and starts the form with ShareType 1.
        WXAPIFactory.installed = false;
        shadowOf(targets).performItemClick(1);
        assertEquals(share.getString(R.string.wechat_missing), shadowOf(dialog()).getMessage().toString());
        WXAPIFactory.installed = true;
        shadowOf(targets).performItemClick(1);
        waitFor(() -> share.isFinishing());
        Intent form = shadowOf(share).getNextStartedActivity();
        assertEquals(1, form.getIntExtra("ShareType", 0));
        BaseActivity formScreen = Robolectric.buildActivity(BaseActivity.class, form).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // SENT is cleared so that only the request from the form's Share button is counted.
        WXAPIFactory.SENT.clear();
        find(formScreen.mainLayout, "Share").performClick();
        waitFor(() -> WXAPIFactory.SENT.size() == 1);
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
        // Checks scene 0, the item's title and parameter as title and description, the stub's web
        // page URL, and a non-empty thumbnail.
        assertEquals(0, sent.scene);
        assertEquals("City guide", sent.message.title);
        assertEquals("The old town on foot", sent.message.description);
        assertEquals("http://guide.example.org/city", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertTrue(sent.message.thumbData.length > 0);
        // A refused share shows the server's message and leaves the loading dialog hidden.
        item.sourceId = "missing";
        ActionDispatcher.dispatch(start, item, null);
        ShareActivity refused = Robolectric.buildActivity(ShareActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        shadowOf((ListView) shadowOf(refused).getContentView()).performItemClick(0);
        waitFor(() -> !(dialog() instanceof android.app.ProgressDialog));
        assertEquals("This item can't be shared", shadowOf(dialog()).getMessage().toString());
        assertFalse(ShareActivity.loadingDialog(refused).isShowing());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void touch(android.view.View view, int action, float y) {
        // Sends one event at time 0, with x 10 and the given y, straight to the view's
        // dispatchTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void htmlModeShowsSplashDragsHandleChoosesFilesAlertsAndGoesBack() throws Exception {
        // The property makes main finish and start HtmlModeActivity; it is cleared right after
        // setup so that other tests start normally.
        System.setProperty("start.mode", "html");
        main htmlStart = Robolectric.buildActivity(main.class).setup().get();
        System.clearProperty("start.mode");
        assertTrue(htmlStart.isFinishing());
        HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class,
                shadowOf(htmlStart).getNextStartedActivity()).setup().get();
        View splash = HtmlModeActivity.getSplashView(html);
        waitFor(() -> ((ImageView) html.findViewById(R.id.html_icon)).getDrawable() != null);
        // The web view loads the HTML start page while the splash is still visible.
        assertTrue(shadowOf(html.webView).getLastLoadedUrl().endsWith("/content/HtmlStart.aspx"));
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Gives the splash up to 20 steps of 500 ms of looper time, 10 s in all, to hide.
        for (int i = 0; i < 20 && splash.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(View.GONE, splash.getVisibility());

        View handle = HtmlModeActivity.getHandleView(html);
        View menu = HtmlModeActivity.getMenuView(html);
        int top = handle.getTop();
        // Dragging the handle from y 100 to 160 moves it down by 60 without opening the menu. A
        // tap without movement then opens the menu and hides the handle, and a touch on the web
        // view reverses that.
        touch(handle, MotionEvent.ACTION_DOWN, 100);
        touch(handle, MotionEvent.ACTION_MOVE, 160);
        touch(handle, MotionEvent.ACTION_UP, 160);
        assertEquals(top + 60, handle.getTop());
        assertEquals(View.GONE, menu.getVisibility());
        touch(handle, MotionEvent.ACTION_DOWN, 160);
        touch(handle, MotionEvent.ACTION_UP, 160);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, handle.getVisibility());
        touch(html.webView, MotionEvent.ACTION_DOWN, 50);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, handle.getVisibility());

        WebChromeClient chrome = shadowOf(html.webView).getWebChromeClient();
        Uri[][] chosen = new Uri[1][];
        // The chooser starts an activity for result with request code 1, and the picked Uri
        // reaches the callback as a one-element array.
        chrome.onShowFileChooser(html.webView, uris -> chosen[0] = uris, null);
        ShadowActivity.IntentForResult request = shadowOf(html).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        shadowOf(html).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
        assertEquals("content://photos/1", chosen[0][0].toString());

        // A JS alert shows its message in a dialog.
        chrome.onJsAlert(html.webView, "", "Thanks for visiting", Shadow.newInstanceOf(JsResult.class));
        assertEquals("Thanks for visiting", shadowOf(dialog()).getMessage().toString());

        View back = HtmlModeActivity.getSideView(html);
        // With no history, tapping the side view asks whether to exit; once the web view can go
        // back, the same tap calls goBack exactly once.
        touch(back, MotionEvent.ACTION_DOWN, 100);
        touch(back, MotionEvent.ACTION_UP, 100);
        assertEquals(html.getString(R.string.html_exit_confirm), shadowOf(dialog()).getMessage().toString());
        shadowOf(html.webView).setCanGoBack(true);
        touch(back, MotionEvent.ACTION_DOWN, 100);
        touch(back, MotionEvent.ACTION_UP, 100);
        assertEquals(1, shadowOf(html.webView).getGoBackInvocations());
        // The icon opens the content item whose parameter is "guide".
        html.findViewById(R.id.html_icon).performClick();
        assertEquals("guide", ((ActionItem) shadowOf(html).getNextStartedActivity().getSerializableExtra("ContentShow")).actionParam);
    }

    @Test
    public void linksReloadRunActionsOrStayInThePageAndBackWalksTheHistory() throws Exception {
        BaseActivity activity = open(ActionDispatcher.CONTENT, "guide");
        ContentShowView view = content(activity);
        waitFor(() -> html(view).contains("City guide"));
        WebViewClient client = shadowOf(view.webView).getWebViewClient();
        // A finished page with no forward history shows the forward_off icon.
        client.onPageFinished(view.webView, "about:blank");
        assertEquals(R.drawable.forward_off, shadowOf(view.forward.getDrawable()).getCreatedFromResId());
        // A reload: link is handled by the app (true) and loads the food part. An action: link
        // starts the comment list for guide, and a plain http link returns false so the web view
        // loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "reload:navid=food"));
        waitFor(() -> html(view).contains("noodle stalls"));
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "action:0"));
        assertEquals("guide", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("CommentList")).actionParam);
        assertFalse(client.shouldOverrideUrlLoading(view.webView, "http://guide.example.org/city"));
        // Two history entries and a goBack leave one page ahead, so the forward icon turns on.
        shadowOf(view.webView).pushEntryToHistory("http://guide.example.org/city");
        shadowOf(view.webView).pushEntryToHistory("http://guide.example.org/city/2");
        view.webView.goBack();
        client.onPageFinished(view.webView, "http://guide.example.org/city");
        assertEquals(R.drawable.forward_on, shadowOf(view.forward.getDrawable()).getCreatedFromResId());

        // Back returns to the guide page without finishing, forward goes to the food part again,
        // and a second back from the guide page finishes the activity.
        view.goback.performClick();
        waitFor(() -> html(view).contains("City guide"));
        assertFalse(activity.isFinishing());
        view.forward.performClick();
        waitFor(() -> html(view).contains("noodle stalls"));
        view.goback.performClick();
        waitFor(() -> html(view).contains("City guide"));
        view.goback.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentMenuTogglesReloadTextSizeAppliesAndBrowserOpens() throws Exception {
        BaseActivity activity = open(ActionDispatcher.CONTENT, "guide");
        ContentShowView view = content(activity);
        waitFor(() -> html(view).contains("<img"));
        RoboMenu menu = new RoboMenu(activity);
        // onPrepareOptionsMenu fills five items.
        activity.onPrepareOptionsMenu(menu);
        assertEquals(5, menu.size());
        // Each title is checked after its click, so it names the other mode; after images are
        // hidden, for example, the first item reads Show images.
        click(menu.getItem(0), "Show images");
        waitFor(() -> html(view).contains("City guide") && !html(view).contains("<img"));
        click(menu.getItem(1), "Day mode");
        waitFor(() -> html(view).contains("class=\"night\""));
        click(menu.getItem(3), "Optimized page");
        waitFor(() -> html(view).contains("Original page: http://guide.example.org/city"));
        click(menu.getItem(2), "Text size");
        // Item 2 of the size list is the large text appearance, shown in the page as
        // font-size:22px; no waitFor is used because the choice reloads the page on the calling
        // thread.
        shadowOf(dialog()).clickOnItem(2);
        assertTrue(html(view).contains("font-size:22px"));
        click(menu.getItem(4), "Open in browser");
        // Open in browser starts ACTION_VIEW with the page's original URL.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://guide.example.org/city", browser.getDataString());
    }

    /**
     * Clicks the item through RoboMenuItem, then checks its title.
     */
    private static void click(MenuItem item, String title) {
        ((RoboMenuItem) item).click();
        assertEquals(title, item.getTitle().toString());
    }

    @Test
    public void downloadAsksFirstAndHandsTheUrlOnOnlyWhenConfirmed() throws Exception {
        BaseActivity activity = open(ActionDispatcher.CONTENT, "guide");
        ContentShowView view = content(activity);
        waitFor(() -> html(view).contains("City guide"));
        String url = System.getProperty("server.url") + "/content/Media/walk";
        // The download listener asks first: the negative button starts nothing, and the positive
        // one starts an intent whose data is the download URL.
        shadowOf(view.webView).getDownloadListener().onDownloadStart(url, "", "", "audio/wav", 1);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(view.webView).getDownloadListener().onDownloadStart(url, "", "", "audio/wav", 1);
        assertEquals(activity.getString(R.string.download_confirm), shadowOf(dialog()).getMessage().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
