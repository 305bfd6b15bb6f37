/*
 * Exercises the options menu, local settings, the update check, logout, and two notice paths
 * against a StubServer: polling through CheckNewService and push through TuisongService. Each test
 * starts a fresh server and a registered main, and closeHome destroys main's controller
 * afterwards. The options menu opens from a MENU key press on that main. Waiting, clicking dialog
 * buttons and starting screens from Intents go through AccountsTest's helpers. Changes to server
 * data and the server.url property are undone in finally blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AccountsTest.click;
import static unnamed.AccountsTest.start;
import static unnamed.AccountsTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;

import cn.zhui.client2441821.AlarmAlert;
import cn.zhui.client2441821.CheckNewService;
import cn.zhui.client2441821.LocalSettingsActivity;
import cn.zhui.client2441821.ManageAccountActivity;
import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.OptionListActivity;
import cn.zhui.client2441821.main;
import cn.zhui.push.TuisongService;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.Accounts;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    private StubServer server;
    private main home;
    private Application app;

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
        app = RuntimeEnvironment.getApplication();
    }

    private OptionListActivity options() {
        // The MENU key press on main starts the options screen, and the Intent it started is built
        // into an OptionListActivity.
        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        return start(OptionListActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private static View row(OptionListActivity menu, int index) {
        // populateItems makes the shadow list create its row views so getChildAt can reach them.
        // The index follows the menu's row order.
        shadowOf(menu.optionList).populateItems();
        return menu.optionList.getChildAt(index);
    }

    private static String next(Activity activity) {
        // Reads and consumes the next Intent the activity started, so each call sees a new one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void optionsMenuRowsDoTheirPart() throws Exception {
        OptionListActivity menu = options();
        row(menu, 0).performClick();
        assertEquals(main.class.getName(), next(menu));
        row(menu, 1).performClick();
        assertEquals(LocalSettingsActivity.class.getName(), next(menu));
        row(menu, 2).performClick();
        // Row 2 checks for updates. A ProgressDialog shows first, so the wait skips it until the
        // result dialog is the latest.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals("Content：a new version is out\nVersion：2.1\nDetail：Faster start and background notices",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the download address from the server's update entry as the
        // Intent's data.
        assertEquals(server.base + "/download/client.apk", shadowOf(menu).getNextStartedActivity().getDataString());
        row(menu, 4).performClick();
        // Row 4 asks for confirmation before ManageAccountActivity opens.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ManageAccountActivity.class.getName(), next(menu));
        row(menu, 3).performClick();
        // Rows 3 and 5 load a list from the server first. peek waits without consuming the Intent,
        // which getNextStartedActivity then reads. Its ListInfo extra carries the loaded items in
        // server order.
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        LoadResult forum = (LoadResult) shadowOf(menu).getNextStartedActivity().getSerializableExtra("ListInfo");
        assertEquals("Welcome to the forum", forum.items.get(0).title);
        row(menu, 5).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        LoadResult favourites = (LoadResult) shadowOf(menu).getNextStartedActivity().getSerializableExtra("ListInfo");
        assertEquals("Green tea", favourites.items.get(0).title);
        assertEquals("Tea house", favourites.items.get(1).title);
    }

    @Test
    public void updateCheckWithoutAnUpdateShowsTheServerMessage() throws Exception {
        // Removes the update entry for this test only, and the finally puts it back.
        JSONObject update = (JSONObject) server.site.remove("update");
        try {
            row(options(), 2).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("This is the newest version", ShadowToast.getTextOfLatestToast());
        } finally {
            server.site.put("update", update);
        }
    }

    @Test
    public void weShopLogoutFromTheOptionsMenuLogsOut() throws Exception {
        // Starts from a logged-in state, which the last assertion expects to be cleared.
        MyApplication.loggedIn = true;
        OptionListActivity menu = options();
        // The first attempt runs against an endpoint with no listener. The finally points
        // server.url back at the stub server before the second attempt.
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            // the server can't be reached: the progress closes and the failure is told
            row(menu, 6).performClick();
            click(DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> menu.getString(cn.zhui.client2441821.R.string.weshop_logout_failed)
                    .equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("server.url", server.base);
        }
        // After the failed attempt, the loading dialog must be closed and not left over the menu.
        assertFalse(OptionListActivity.loadingDialog(menu).isShowing());
        // The second attempt reaches the stub server: the menu finishes with result code 10099,
        // shows the logout toast and clears the flag.
        row(menu, 6).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        waitFor(menu::isFinishing);
        assertEquals(10099, shadowOf(menu).getResultCode());
        assertEquals("You are logged out", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.loggedIn);
    }

    private static void choose(LocalSettingsActivity screen, int position, int choice) {
        // A choice of -1 is for toggling rows, which open no dialog. Otherwise the latest dialog's
        // item at choice is picked and the dialog dismissed. The final idle runs work posted by
        // the change.
        shadowOf(screen.getListView()).performItemClick(position);
        if (choice >= 0) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(choice);
            dialog.dismiss();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String summary(LocalSettingsActivity screen, String key) {
        // String.valueOf turns a null summary into "null", so a missing summary fails the
        // comparison instead of throwing.
        return String.valueOf(screen.findPreference(key).getSummary());
    }

    @Test
    public void localSettingsShowTheirSummaryKeepTheirValueAndSwitchTheService() throws Exception {
        // Waits until main has started a service on launch, then clears the record so later checks
        // see only what the settings cause.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        shadowOf(app).clearStartedServices();
        row(options(), 1).performClick();
        LocalSettingsActivity screen = start(LocalSettingsActivity.class, shadowOf(app).getNextStartedActivity());
        // This is the package's default SharedPreferences file, where the preference screen stores
        // its values.
        SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client2441821_preferences", 0);
        // Position 0 is bgnotification. Switching it off stops TuisongService and stores false.
        choose(screen, 0, -1);
        assertEquals(TuisongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("No background notices", summary(screen, "bgnotification"));
        assertFalse(prefs.getBoolean("bgnotification", true));
        // A fresh main gets a second of real time plus an idle, so any service it starts would
        // already be recorded.
        Robolectric.buildActivity(main.class).setup();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no notice service starts while they are off", shadowOf(app).peekNextStartedService());
        choose(screen, 0, -1);
        assertEquals(TuisongService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Notices arrive in the background", summary(screen, "bgnotification"));
        // Positions 1 to 3 open choice dialogs. Choice 2 for interval shows every 30 minutes and
        // stores "30", choice 1 for starttime shows 6:00, and choice 9 for endtime shows 22:00.
        choose(screen, 1, 2);
        assertEquals("Every 30 minutes", summary(screen, "interval"));
        choose(screen, 2, 1);
        assertEquals("6:00", summary(screen, "starttime"));
        choose(screen, 3, 9);
        assertEquals("22:00", summary(screen, "endtime"));
        choose(screen, 4, -1);
        assertEquals("No vibration", summary(screen, "vibrate"));
        assertFalse(prefs.getBoolean("vibrate", true));

        // A new LocalSettingsActivity reads the stored values back, so matching summaries prove
        // the choices were kept and not only displayed.
        LocalSettingsActivity again = start(LocalSettingsActivity.class, new Intent(app, LocalSettingsActivity.class));
        assertEquals("Every 30 minutes", summary(again, "interval"));
        assertEquals("6:00", summary(again, "starttime"));
        assertEquals("No vibration", summary(again, "vibrate"));
        assertEquals("30", prefs.getString("interval", ""));
    }

    private AlarmAlert alarmFor(String content) throws Exception {
        // A one-slot array lets the lambda hand back the Intent it finds.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every activity the app started and keeps the last AlarmAlert whose notice
            // content matches. All other Intents are dropped.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(AlarmAlert.class.getName())
                        && content.equals(((ZhuiNotice) i.getSerializableExtra("ZhuiNotice")).newContent)) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        AlarmAlert alert = start(AlarmAlert.class, found[0]);
        assertEquals(content, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        return alert;
    }

    @Test
    public void pollingFindsANewNoticeOpenShowsItInMainDismissCloses() throws Exception {
        // Stores starttime 0 and endtime 24 as strings, the form the settings screen writes, which
        // widens the notice window to that full range.
        app.getSharedPreferences("cn.zhui.client2441821_preferences", 0).edit().putString("starttime", "0")
                .putString("endtime", "24").commit();
        Accounts.addNotice("Polled notice", ActionDispatcher.PERSON_DETAIL, 1001);
        // The service is created and sent one start command, which makes it poll for the notice
        // added just before.
        ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        AlarmAlert alert = alarmFor("Polled notice");
        click(DialogInterface.BUTTON_POSITIVE);
        Intent open = shadowOf(alert).getNextStartedActivity();
        assertEquals(main.class.getName(), open.getComponent().getClassName());
        assertTrue(alert.isFinishing());
        // The main built from the alert's Intent starts the detail screen itself. The int 1001
        // given to addNotice arrives as the string "1001" in the ActionItem.
        main opened = Robolectric.buildActivity(main.class, open).setup().get();
        Intent item = shadowOf(opened).getNextStartedActivity();
        assertTrue(item.getBooleanExtra("PersonDetail", false));
        assertEquals("1001", ((ActionItem) item.getSerializableExtra("ActionItem")).actionParam);
        service.destroy();
    }

    @Test
    public void socketModeBindsTheTokenOnceAndThePushedNoticeShowsTheAlarm() throws Exception {
        // On startup main binds its token on the server and starts TuisongService. Both are waited
        // for together.
        waitFor(() -> Accounts.bindings.containsKey(main.token) && shadowOf(app).peekNextStartedService() != null);
        Intent push = shadowOf(app).getNextStartedService();
        assertEquals(TuisongService.class.getName(), push.getComponent().getClassName());
        Robolectric.buildActivity(main.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // A second main start leads to another service start, yet the binding count for the token
        // stays at 1.
        assertEquals(1, (int) Accounts.bindings.get(main.token));
        // The client count is taken before the service starts, so the wait confirms that this
        // service connected.
        int before = Accounts.pushClients();
        ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class, push).create().startCommand(0, 1);
        waitFor(() -> Accounts.pushClients() > before);
        Accounts.addNotice("Pushed notice", ActionDispatcher.USER_INFO, 8);
        AlarmAlert alert = alarmFor("Pushed notice");
        // The negative button only closes the alert; unlike the positive one, it opens nothing.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(alert.isFinishing());
        service.destroy();
    }
}
