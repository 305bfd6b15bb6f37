package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.MediaPlayerActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.ShareActivity;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.ContentShowView;
import cn.zhui.client2441821.view.WeShopCommentListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubserver.StubServer;

/** Content pages and comment lists, opened from main against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private main start;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        start = Robolectric.buildActivity(main.class).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs item from main and opens the BaseActivity it starts. */
    private BaseActivity open(int type, String param) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        ActionDispatcher.dispatch(start, item, null);
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static ContentShowView content(BaseActivity activity) {
        return (ContentShowView) activity.mainLayout.getChildAt(0);
    }

    private static String html(ContentShowView view) {
        shadowOf(Looper.getMainLooper()).idle();
        return view.webView == null || shadowOf(view.webView).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void contentPageShowsAppendsAndRetriesAfterAFailure() throws Exception {
        ContentShowView view = content(open(ActionDispatcher.CONTENT, "guide"));
        waitFor(() -> html(view).contains("City guide"));
        assertEquals("City guide", view.context.getTitle().toString());
        view.findViewById(R.id.content_more).performClick();
        waitFor(() -> html(view).contains("Getting around"));
        assertTrue(html(view).contains("City guide"));

        open(ActionDispatcher.CONTENT, "missing");
        waitFor(() -> dialog() != null && dialog().isShowing());
        AlertDialog failed = dialog();
        assertEquals(2, failed.getListView().getCount());
        assertEquals("Retry", failed.getListView().getItemAtPosition(1));
        shadowOf(failed).clickOnItem(1);
        waitFor(() -> dialog() != failed);
    }

    @Test
    public void commentListPagesAndTakesAReply() throws Exception {
        WeShopCommentListView view = (WeShopCommentListView) open(ActionDispatcher.COMMENTS, "guide").mainLayout.getChildAt(0);
        ListView list = WeShopCommentListView.getListView(view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
        assertEquals("23 comments", ((TextView) view.getChildAt(0)).getText().toString());
        list.getAdapter().getView(20, null, list).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 23);

        WeShopCommentListView.getReplyInput(view).setText("See you there");
        ((LinearLayout) view.getChildAt(2)).getChildAt(1).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).get(0).content.equals("See you there"));
        assertEquals("", WeShopCommentListView.getReplyInput(view).getText().toString());

        ((LinearLayout) view.getChildAt(2)).getChildAt(1).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("Please write a reply first", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void mediaPlaysSeeksPausesAndCloses() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.MEDIA;
        item.requestUrl = System.getProperty("server.url") + "/content/Media/walk.aspx";
        ActionDispatcher.dispatch(start, item, null);
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
        waitFor(() -> MediaPlayerActivity.getTimeView(player).getText().toString().equals("00:01 / 00:03"));
        assertEquals(5, MediaPlayerActivity.getSeekBar(player).getProgress() / 10);

        SeekBar seek = MediaPlayerActivity.getSeekBar(player);
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 90, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2700, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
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
        assertEquals(3, targets.getAdapter().getCount());
        WXAPIFactory.installed = false;
        shadowOf(targets).performItemClick(1);
        assertEquals(share.getString(R.string.wechat_missing), shadowOf(dialog()).getMessage().toString());
        WXAPIFactory.installed = true;
        shadowOf(targets).performItemClick(1);
        waitFor(() -> share.isFinishing());
        Intent form = shadowOf(share).getNextStartedActivity();
        assertEquals(1, form.getIntExtra("ShareType", 0));
        assertTrue(((ShareResult) form.getSerializableExtra("ApiFormShowList")).status.success);
    }
}
