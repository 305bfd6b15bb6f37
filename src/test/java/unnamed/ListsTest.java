package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.CListView;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private StubServer server;
    private main home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        home = Robolectric.buildActivity(main.class).setup().get();
    }

    /** Waits (bounded) for background work until done holds. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The action of the home page entry with this title. */
    private ActionItem entry(String title) throws Exception {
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
        throw new AssertionError("no entry " + title);
    }

    /** The screen that from opens next. */
    private static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Opens the home page entry with this title. */
    private BaseActivity open(String title) throws Exception {
        ActionDispatcher.dispatch(home, entry(title), null);
        return next(home, BaseActivity.class);
    }

    private static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listPagesRunsRowsAndGoesHome() throws Exception {
        BaseActivity screen = open("News list");
        final CListView view = (CListView) screen.mainLayout.getChildAt(0);
        final ListView list = CListView.getListView(view);
        assertEquals(50, list.getCount());
        assertEquals("City news 1", ((ResultItem) list.getItemAtPosition(0)).title);
        scrollToEnd(list);
        waitFor(() -> list.getCount() == 60);
        scrollToEnd(list);
        assertEquals(View.GONE, CListView.getLoadingView(view).getVisibility());
        list.performItemClick(null, 3, 3);
        BaseActivity notices = next(screen, BaseActivity.class);
        assertEquals(3, CListView.getListView((CListView) notices.mainLayout.getChildAt(0)).getCount());
        view.findViewById(cn.zhui.client2441821.R.id.clist_home).performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(main.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
