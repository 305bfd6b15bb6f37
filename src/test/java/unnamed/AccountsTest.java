/*
 * Robolectric tests of the account screens against the stub server: login, registration, account
 * management, user info with logout, and the phone-code login. Each test starts main and waits
 * until its device registration is stored. It then reaches a screen by dispatching the home page
 * entry of the wanted action type and building the activity from the intent that entry started.
 * Accounts are seeded straight into the stub's Accounts.users map, and results are checked in the
 * "login" preferences, ApiConfig.loginStr, toasts and dialogs. ContentTest reuses registered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.ChangePasswordActivity;
import cn.zhui.client2441821.ChangeUsernameActivity;
import cn.zhui.client2441821.LoginActivity;
import cn.zhui.client2441821.ManageAccountActivity;
import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.RegActivity;
import cn.zhui.client2441821.UserInfoActivity;
import cn.zhui.client2441821.main;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.Accounts;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private main home;

    /**
     * Kept so that main can be destroyed after each test.
     */
    private org.robolectric.android.controller.ActivityController<main> homeScreen;

    /** The home page goes, and with it its roller timer and gallery threads. */
    @After
    public void closeHome() {
        homeScreen.destroy();
    }

    @Before
    public void setUp() throws Exception {
        // The stub server must be up before main is built, since building main starts its device
        // registration against it.
        StubServer.start();
        homeScreen = Robolectric.buildActivity(main.class).setup();
        home = homeScreen.get();
        registered(home);
    }

    /** Waits for the device registration main started, so that it stores no login later in the test. */
    static void registered(main home) throws InterruptedException {
        // Ready when the latch has counted down and a non-empty login string is stored under
        // "loginstr".
        waitFor(() -> main.getLatch().getCount() == 0 && !home.getSharedPreferences("login", 0).getString("loginstr", "").isEmpty());
    }

    /**
     * Polls for up to 20 seconds. Each round runs what is queued on the main looper, so results
     * that other threads post to the UI get handled, then sleeps 20 ms and checks again. The test
     * fails if the condition is still false at the deadline.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checked once before the loop, so a condition that is already true costs no wait.
        boolean met = condition.getAsBoolean();
        for (long end = System.currentTimeMillis() + 20000; !met && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** Runs the home page entry of the given action type and returns the next screen it starts. */
    private Intent openEntry(int actionType) throws Exception {
        return openEntry(home, actionType);
    }

    /**
     * Reads the home page from the stub's site description and takes the last block's "Pages" as
     * the entries. It looks only at each entry's first action, and it dispatches every entry whose
     * ActionType matches, not just the first. The next started activity is then taken from the
     * shadow; it is null when nothing was started.
     */
    static Intent openEntry(main home, int actionType) throws Exception {
        JSONArray blocks = StubServer.start().site.getJSONObject("pages").getJSONObject("Home").getJSONArray("Blocks");
        JSONArray entries = blocks.getJSONObject(blocks.length() - 1).getJSONArray("Pages");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject action = entries.getJSONObject(i).getJSONArray("ActionItems").getJSONObject(0);
            if (action.getInt("ActionType") == actionType) {
                ActionDispatcher.dispatch(home, new ActionItem(action), null);
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Runs the whole create, start and resume sequence for the given screen and intent, and
     * returns the instance.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Presses a button of the most recent alert dialog, then idles the main looper so that any
     * work the click posts has run before the caller checks.
     */
    static void click(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject user(String name, String password) throws Exception {
        // Seeds an account with login string "LS-" plus the name, for example "LS-ann" for ann.
        // The returned object is the one put in the map, so an assertion on it sees any change
        // made to the stored entry.
        JSONObject user = new JSONObject().put("UserName", name).put("Password", password).put("LoginStr", "LS-" + name);
        Accounts.users.put(name, user);
        return user;
    }

    private SharedPreferences login() {
        return home.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    private void storeLogin(JSONObject user) throws Exception {
        // Makes the app logged in without a login screen: the string goes both to the preferences
        // and to ApiConfig.loginStr, and the stored password is left empty.
        login().edit().putString("loginstr", user.getString("LoginStr")).putString("username", user.getString("UserName"))
                .putString("password", "").commit();
        ApiConfig.loginStr = user.getString("LoginStr");
    }

    private LoginActivity loginScreenFromPrompt() throws Exception {
        // The LOGIN entry asks in a dialog first; its positive button starts LoginActivity for a
        // result, and the screen is then built from that intent.
        openEntry(ActionDispatcher.LOGIN);
        click(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return start(LoginActivity.class, intent);
    }

    @Test
    public void loginStoresTheLoginAndReturns() throws Exception {
        JSONObject user = user("ann", "secret");
        LoginActivity screen = loginScreenFromPrompt();
        type(screen, R.id.login_username, "ann");
        type(screen, R.id.login_password, "secret");
        screen.findViewById(R.id.login_submit).performClick();
        // Polls until the screen finishes, then checks that it returned RESULT_OK and stored the
        // account's login string, its name and ApiConfig.loginStr.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(user.getString("LoginStr"), login().getString("loginstr", ""));
        assertEquals("ann", login().getString("username", ""));
        assertEquals(user.getString("LoginStr"), ApiConfig.loginStr);
    }

    @Test
    public void theLoginPromptRefreshesTheScreenAfterALogin() throws Exception {
        // The home page must be loaded first, so the refresh checked next can only come from the
        // login result.
        waitFor(() -> main.isLoaded(home));
        loginScreenFromPrompt();
        // Hands main a RESULT_OK as if the login screen had finished.
        shadowOf(home).receiveResult(new Intent(home, LoginActivity.class), Activity.RESULT_OK, null);
        // Checked right after the result: the loading view is already visible before the reload
        // ends, and the next wait sees it end.
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.loadingroot).getVisibility());
        waitFor(() -> main.isLoaded(home));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndAnEmptyFieldSendsNothing() throws Exception {
        user("bob", "right");
        LoginActivity screen = loginScreenFromPrompt();
        type(screen, R.id.login_username, "bob");
        // This first submit has no password; the later count of one toast shows that it produced
        // no toast of its own.
        screen.findViewById(R.id.login_submit).performClick();
        type(screen, R.id.login_password, "wrong");
        screen.findViewById(R.id.login_submit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerStoresTheNewLogin() throws Exception {
        // Registration is reached straight from the REGISTER entry, with no prompt in between.
        RegActivity screen = start(RegActivity.class, openEntry(ActionDispatcher.REGISTER));
        type(screen, R.id.username, "carl");
        type(screen, R.id.password, "pw1");
        type(screen, R.id.phonenumber, "13800000000");
        screen.findViewById(R.id.btnSubmit).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The login string the stub made for the new account is the one the app stored, and the
        // phone and password reached the stub unchanged.
        assertEquals(Accounts.users.get("carl").getString("LoginStr"), login().getString("loginstr", ""));
        assertEquals("13800000000", Accounts.users.get("carl").getString("UserPhone"));
        assertEquals("pw1", Accounts.users.get("carl").getString("Password"));

        // A second registration with the same name must be refused with a dialog that names it.
        RegActivity again = start(RegActivity.class, openEntry(ActionDispatcher.REGISTER));
        type(again, R.id.username, "carl");
        type(again, R.id.password, "pw2");
        again.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The user name carl is taken",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void manageAccountRowsOpenTheirScreens() throws Exception {
        ManageAccountActivity screen = start(ManageAccountActivity.class, openEntry(ActionDispatcher.MANAGE_ACCOUNT));
        // Row order of the manage screen: 0 change name, 1 change password, 2 login, 3 user info;
        // each intent must carry isExtends true.
        Class<?>[] targets = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
                UserInfoActivity.class};
        for (int row = 0; row < targets.length; row++) {
            shadowOf(screen.listView).performItemClick(row);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(targets[row].getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("isExtends", false));
        }
    }

    /**
     * Opens the manage screen afresh and builds the screen of the given row; row 0 is built as
     * ChangeUsernameActivity and any other row as ChangePasswordActivity.
     */
    private Activity manageRow(int row) throws Exception {
        ManageAccountActivity manage = start(ManageAccountActivity.class, openEntry(ActionDispatcher.MANAGE_ACCOUNT));
        shadowOf(manage.listView).performItemClick(row);
        Intent next = shadowOf(manage).getNextStartedActivity();
        return row == 0 ? start(ChangeUsernameActivity.class, next) : start(ChangePasswordActivity.class, next);
    }

    @Test
    public void changePasswordAndUserNameShowTheMessageAndTheLoginFollows() throws Exception {
        JSONObject user = user("dora", "old");
        // A stored login is in place before the change screens are used.
        storeLogin(user);
        Activity password = manageRow(1);
        type(password, R.id.old_password, "old");
        type(password, R.id.usernewpassword, "new");
        password.findViewById(R.id.change_password_submit).performClick();
        // Waits for both the finish and a toast before reading the toast text.
        waitFor(() -> password.isFinishing() && ShadowToast.getLatestToast() != null);
        assertEquals("Your password is changed", ShadowToast.getTextOfLatestToast());
        // The seeded object is the stub's entry, so the new password shows on it.
        assertEquals("new", user.getString("Password"));

        Activity name = manageRow(0);
        type(name, R.id.change_username_name, "dorothy");
        type(name, R.id.change_username_password, "new");
        name.findViewById(R.id.change_username_submit).performClick();
        // Waits for this exact text, because the password change already left a toast that would
        // satisfy a plain non-null check.
        waitFor(() -> name.isFinishing() && "Your user name is now dorothy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("dorothy", login().getString("username", ""));
        // After the rename, the stub holds the account under the new name and the preferences
        // carry it too.
        assertTrue(Accounts.users.containsKey("dorothy"));
    }

    @Test
    public void changeUserNameWithAWrongPasswordShowsTheMessage() throws Exception {
        // The rename is refused with a toast, and the stored user name stays "eve".
        storeLogin(user("eve", "pw"));
        Activity name = manageRow(0);
        type(name, R.id.change_username_name, "eva");
        type(name, R.id.change_username_password, "nope");
        name.findViewById(R.id.change_username_submit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("eve", login().getString("username", ""));
    }

    @Test
    public void userInfoLogsOutAfterAskingAndOffersLoginWhenLoggedOut() throws Exception {
        storeLogin(user("finn", "pw"));
        // The labels come from the stored login; the password label shows a placeholder instead of
        // the password.
        UserInfoActivity info = start(UserInfoActivity.class, openEntry(ActionDispatcher.USER_INFO));
        assertEquals("User name：finn", ((TextView) info.findViewById(R.id.lblUserName)).getText().toString());
        assertEquals("Password：(not shown)", ((TextView) info.findViewById(R.id.lblUserPwd)).getText().toString());
        info.findViewById(R.id.btnLogout).performClick();
        // Confirming the logout dialog finishes the screen at once with result code 1.
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(info.isFinishing());
        assertEquals(1, shadowOf(info).getResultCode());
        // The default "x" lets the check tell an empty stored value from a removed key: only an
        // empty string passes.
        assertEquals("", login().getString("loginstr", "x"));
        assertEquals("", ApiConfig.loginStr);

        UserInfoActivity again = start(UserInfoActivity.class, openEntry(ActionDispatcher.USER_INFO));
        TextView button = (TextView) again.findViewById(R.id.btnLogout);
        // When logged out, the same button reads "Log in", and the neutral button of its dialog
        // starts registration.
        assertEquals("Log in", button.getText().toString());
        button.performClick();
        click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(RegActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weShopPhoneLoginChecksThePhoneCountsDownAndLogsIn() throws Exception {
        // The phone login screen is a BaseActivity started by the WESHOP_LOGIN entry.
        BaseActivity screen = start(BaseActivity.class, openEntry(ActionDispatcher.WESHOP_LOGIN));
        TextView codeButton = (TextView) screen.findViewById(R.id.weshop_get_code);
        codeButton.performClick();
        // The phone is checked before any request, with no wait: an empty field and a 7-digit
        // number each give their own toast.
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.weshop_phone, "1380000");
        codeButton.performClick();
        assertEquals("A phone number has 11 digits", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.weshop_phone, "13912345678");
        codeButton.performClick();
        // An 11-digit number makes the stub store a code for it, and the button turns into a
        // 60-second countdown and is disabled.
        waitFor(() -> Accounts.phoneCodes.containsKey("13912345678") && codeButton.getText().toString().equals("Again in 60 s"));
        assertFalse(codeButton.isEnabled());

        type(screen, R.id.weshop_code, "x");
        screen.findViewById(R.id.weshop_login_button).performClick();
        waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        // The right code is read from the stub's phoneCodes map.
        type(screen, R.id.weshop_code, Accounts.phoneCodes.get("13912345678"));
        screen.findViewById(R.id.weshop_login_button).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Logged in as 13912345678", ShadowToast.getTextOfLatestToast());
        // A successful login sets a token starting with "WS" and the logged-in flag in
        // MyApplication.
        assertTrue(MyApplication.token.startsWith("WS"));
        assertTrue(MyApplication.loggedIn);
    }
}
