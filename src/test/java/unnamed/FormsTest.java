/*
 * Robolectric tests that drive the app's form screens against a stub server started fresh for each
 * test. openForm builds the home activity, finds the named entry in the "Forms" block of the
 * server's site JSON, dispatches that entry's first action item, and builds a BaseActivity from
 * the intent this starts. The views, texts and button helpers walk the window's view tree. waitFor
 * and await poll while running the main looper, so results from background work can land before
 * assertions. The tests cover field rendering, input limits, state restore, submission, load
 * failure with retry, camera capture and the image viewer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.ImageViewDialogActivity;
import cn.zhui.client2441821.ImageViewerActivity;
import cn.zhui.client2441821.component.AlertDialogActivity;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.ActionView;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    /**
     * Reassigned in setUp before each test; tests read its site JSON to find forms and edit it to
     * change the server's answers.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    /**
     * Checks once before looping, so an already true condition returns at once. Each round runs
     * the pending main-looper tasks, sleeps 25 ms so other threads can progress, and checks again.
     * If the condition is still false after 20 seconds, the test fails.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (long end = System.currentTimeMillis() + 20000; !met && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Polls the same way as waitFor but never fails: on timeout it returns the last value, which
     * is null, and the caller fails on it later.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T got = value.get();
        for (long end = System.currentTimeMillis() + 20000; got == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            got = value.get();
        }
        return got;
    }

    /** Runs the action of the home page's form entry with this title and opens the screen it starts. */
    private ActivityController<BaseActivity> openForm(String title) throws Exception {
        // setup() takes the home activity through create, start and resume before any action is
        // dispatched from it.
        main home = Robolectric.buildActivity(main.class).setup().get();
        AccountsTest.registered(home);
        JSONArray blocks = server.site.getJSONObject("pages").getJSONObject("Home").getJSONArray("Blocks");
        for (int b = 0; b < blocks.length(); b++) {
            // Blocks without a Pages array give null here. The loop below tests the block title
            // before calling entries.length(), and && stops early, so a null is never dereferenced
            // outside the "Forms" block.
            JSONArray entries = blocks.getJSONObject(b).optJSONArray("Pages");
            for (int i = 0; blocks.getJSONObject(b).getString("Title").equals("Forms") && i < entries.length(); i++) {
                if (entries.getJSONObject(i).getString("Title").equals(title)) {
                    // Only the first action item is run. If two entries share the title, both are
                    // dispatched and the first started intent is used.
                    ActionDispatcher.dispatch(home, new ActionItem(entries.getJSONObject(i)
                            .getJSONArray("ActionItems").getJSONObject(0)), null);
                }
            }
        }
        // The dispatch may start the form only after asynchronous work, so this polls for the
        // started intent instead of reading it once.
        Intent form = await(() -> shadowOf(home).getNextStartedActivity());
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, form).setup();
        // Runs the tasks posted during setup so the form's fields exist when the caller inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Depth-first, with a parent before its children, so index positions such as get(0) or get(2)
     * follow the layout order.
     */
    private static <T extends View> ArrayList<T> views(View root, Class<T> type) {
        ArrayList<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // The instanceof test in the loop condition guards the cast, so a leaf view adds nothing
        // beyond itself.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Every TextView, including buttons and edit fields, adds its text followed by '|'. A check
     * for label + "|" therefore matches only text that ends with the label.
     */
    private static String texts(Activity activity) {
        StringBuilder all = new StringBuilder();
        for (TextView text : views(root(activity), TextView.class)) {
            all.append(text.getText()).append('|');
        }
        return all.toString();
    }

    /**
     * findFirst().get() throws NoSuchElementException when no button has exactly this text.
     */
    private static Button button(Activity activity, String text) {
        return views(root(activity), Button.class).stream().filter(b -> b.getText().toString().equals(text))
                .findFirst().get();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void aFormShowsEveryFieldKindAndKeepsItsValues() throws Exception {
        ActivityController<BaseActivity> controller = openForm("Contact us");
        BaseActivity form = controller.get();
        String shown = texts(form);
        // Besides field labels, the list includes the range hint "0 - 20" and the title of the tag
        // group.
        for (String label : new String[] {"Your name", "Send me news", "Topics", "Province", "City", "Comment",
                "Number of people", "Where we are", "Take a photo", "Send", "0 - 20", "Events"}) {
            assertTrue(label, shown.contains(label + "|"));
        }
        ArrayList<CheckBox> boxes = views(root(form), CheckBox.class);
        // Boxes 0 and 2 start checked from the form's defaults; box 1 starts unchecked and is
        // checked next.
        assertTrue(boxes.get(0).isChecked());
        assertTrue(boxes.get(2).isChecked());
        boxes.get(1).setChecked(true);
        ArrayList<Spinner> spinners = views(root(form), Spinner.class);
        spinners.get(0).setSelection(1);
        // Choosing the second province reloads the city spinner asynchronously, so this waits
        // until it holds the two expected cities.
        waitFor(() -> spinners.get(1).getCount() == 2 && "Nanjing".equals(spinners.get(1).getItemAtPosition(0)));
        ArrayList<EditText> edits = views(root(form), EditText.class);
        // A new char[150] is all '\0', and replacing these gives 150 'x' characters, 10 more than
        // the field allows.
        edits.get(1).setText(new String(new char[150]).replace('\0', 'x'));
        assertEquals(140, edits.get(1).getText().length());
        assertTrue(texts(form).contains("140/140|"));
        assertEquals("2", edits.get(2).getText().toString());
        edits.get(2).setText("99");
        // 99 is outside the 0 - 20 range and is clamped to the maximum.
        assertEquals("20", edits.get(2).getText().toString());
        // Each checked value is followed by a comma, in the order the boxes were checked. The box
        // checked above comes after the preset one, giving "2,1,".
        assertEquals("2,1,", sentTags(form));
        boxes.get(2).setChecked(false);
        boxes.get(4).setChecked(true);
        boxes.get(5).setChecked(true);
        // Rechecking box 2 puts its value last ("...,2,"), not back in its earlier place.
        boxes.get(2).setChecked(true);
        assertEquals("1,12,21,2,", sentTags(form));
        boxes.get(2).setChecked(false);
        assertEquals("1,12,21,", sentTags(form));
        edits.get(0).setText("Ann");
        // Recreating the activity checks that the typed name, the clamped number and the province
        // choice survive saved-state restore.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<EditText> restored = views(root(controller.get()), EditText.class);
        assertEquals("Ann", restored.get(0).getText().toString());
        assertEquals("20", restored.get(2).getText().toString());
        assertEquals(1, views(root(controller.get()), Spinner.class).get(0).getSelectedItemPosition());
    }

    @Test
    public void aPastedLongNumberIsCappedAtTheRangeMax() throws Exception {
        EditText people = views(root(openForm("Contact us").get()), EditText.class).get(2);
        // The twelve-digit value is larger than an int can hold (at most 2147483647); it must
        // still end up as the range maximum, not an error or a wrapped number.
        people.setText("123456789012");
        assertEquals("20", people.getText().toString());
    }

    /** The checked values of the form's tag group, as the form sends them. */
    private static String sentTags(BaseActivity form) {
        // Reads the second element of the first selected-tag pair from the first ActionView; that
        // element is the comma-terminated value string.
        return ActionView.getSelectedTags(views(root(form), ActionView.class).get(0)).get(0).second;
    }

    @Test
    public void submittingSendsTheValuesAndActsOnTheAnswer() throws Exception {
        BaseActivity form = openForm("Contact us").get();
        Button send = button(form, "Send");
        send.performClick();
        // The wait skips the LoadingDialog shown during the request and stops on the dialog that
        // carries the answer.
        waitFor(() -> latestDialog() != null && !(latestDialog() instanceof LoadingDialog));
        assertEquals("Your name is required.", shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissing the validation error keeps the form open so the user can fix the field.
        assertTrue(!form.isFinishing());
        views(root(form), EditText.class).get(0).setText("Ann");
        send.performClick();
        waitFor(() -> shadowOf(latestDialog()).getMessage().toString().startsWith("Thank you, Ann."));
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the success message, unlike the error, finishes the form.
        assertTrue(form.isFinishing());
        BaseActivity letter = openForm("Newsletter").get();
        views(root(letter), EditText.class).get(0).setText("ann@example.com");
        button(letter, "Subscribe").performClick();
        // This form answers by starting AlertDialogActivity, passing the returned message and the
        // follow-up action item as extras.
        Intent alert = await(() -> shadowOf(letter).getNextStartedActivity());
        assertEquals(AlertDialogActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals("ann@example.com is subscribed.", alert.getStringExtra("ReturnCode"));
        assertEquals("Contact us", ((ActionItem) alert.getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void aFormThatFailsToLoadOffersItsActionsRetryAndExit() throws Exception {
        BaseActivity form = openForm("Contact us").get();
        // The site JSON is shared server state, so the finally block removes the key again even if
        // the wait fails.
        JSONObject data = server.site.getJSONObject("forms").getJSONObject("1");
        data.put("Closed", "Closed for today.");
        try {
            // The wait below shows that delivering this result makes the form reload, and the
            // reload now gets the Closed answer.
            shadowOf(form).callOnActivityResult(60234, Activity.RESULT_OK, null);
            waitFor(() -> latestDialog() != null && "Closed for today.".equals(shadowOf(latestDialog()).getTitle()));
        } finally {
            data.remove("Closed");
        }
        ListView choices = latestDialog().getListView();
        assertEquals(2, choices.getCount());
        assertEquals("Retry", choices.getItemAtPosition(0));
        assertEquals("Close", choices.getItemAtPosition(1));
        // A name is typed before retrying so the next wait can show that retry rebuilt the fields,
        // leaving the first one empty again.
        views(root(form), EditText.class).get(0).setText("Ann");
        shadowOf(choices).performItemClick(0);
        waitFor(() -> views(root(form), EditText.class).size() == 3
                && views(root(form), EditText.class).get(0).getText().length() == 0);
        String base = System.getProperty("server.url");
        // Points the app at a port where nothing answers, so the reload fails; the finally block
        // restores the base URL for later steps.
        System.setProperty("server.url", "http://127.0.0.1:1");
        try {
            shadowOf(form).callOnActivityResult(60234, Activity.RESULT_OK, null);
            waitFor(() -> latestDialog().isShowing() && !(latestDialog() instanceof LoadingDialog));
        } finally {
            System.setProperty("server.url", base);
        }
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theCameraFieldShowsThePhotoOfTheCaptureIntent() throws Exception {
        BaseActivity form = openForm("Contact us").get();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Clears earlier started intents so the next one read for a result is the capture request.
        shadowOf(form).clearNextStartedActivities();
        button(form, "Take a photo").performClick();
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        android.net.Uri output = capture.getParcelableExtra("output");
        // Writes a 4×4 PNG at the path of the capture intent's output URI, standing in for what
        // the camera would save there.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(output.getPath()));
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The image view at index 2 is where the camera field shows the captured photo.
        assertTrue(views(root(form), ImageView.class).get(2).getDrawable() != null);
    }

    @Test
    public void anImageFieldOpensTheDialogAndTheFullViewer() throws Exception {
        BaseActivity form = openForm("Contact us").get();
        // Picks the second image view that has a click listener.
        views(root(form), ImageView.class).stream().filter(View::hasOnClickListeners)
                .skip(1).findFirst().get().performClick();
        Intent dialogIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, dialogIntent).setup().get();
        // The dialog's first button finishes the dialog and starts the full image viewer.
        views(root(dialog), Button.class).get(0).performClick();
        assertTrue(dialog.isFinishing());
        Intent viewerIntent = shadowOf(dialog).getNextStartedActivity();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, viewerIntent).setup().get();
        String image = server.base + "/img/map";
        waitFor(() -> image.equals(shadowOf(viewer.webView).getLastLoadedUrl()));
        // A load error reported through the viewer's WebViewClient must show as a toast with the
        // error text.
        shadowOf(viewer.webView).getWebViewClient().onReceivedError(viewer.webView, -2, "host not found", image);
        assertEquals("Load error: host not found", ShadowToast.getTextOfLatestToast());
        // The viewer's first button reveals the action list.
        views(root(viewer), Button.class).get(0).performClick();
        ListView actions = views(root(viewer), ListView.class).get(0);
        assertEquals(View.VISIBLE, actions.getVisibility());
        // Row views come from the adapter because the list is not laid out in this test.
        View home = actions.getAdapter().getView(0, null, actions);
        assertEquals("Home", ((TextView) views(home, TextView.class).get(0)).getText().toString());
        home.performClick();
        assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        // Loading a blank page first means the wait below can pass only if row 1 loads the image
        // again.
        viewer.webView.loadUrl("about:blank");
        actions.getAdapter().getView(1, null, actions).performClick();
        waitFor(() -> image.equals(shadowOf(viewer.webView).getLastLoadedUrl()));
    }
}
