package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.WeShopArgueActivity;
import cn.zhui.client2441821.WeShopPayActivity;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.CommodityDetailPageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.Shop;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        ApiConfig.loginStr = "session" + System.nanoTime();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static Intent next(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, next(from)).setup().get();
    }

    /** Runs an action of the given type from the start screen and opens the screen it starts. */
    static BaseActivity open(int type, String param) throws InterruptedException {
        main start = Robolectric.buildActivity(main.class).setup().get();
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        ActionDispatcher.dispatch(start, item, null);
        return follow(start, BaseActivity.class);
    }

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

    static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void cartBadgeCountsTheCartAndHidesWhenEmpty() throws Exception {
        BaseActivity commodity = open(ActionDispatcher.COMMODITY, "ID=1");
        waitFor(() -> badge(commodity).getText().toString().equals("3"));
        assertEquals(View.VISIBLE, badge(commodity).getVisibility());
        find(root(commodity), Button.class, "Cart").performClick();
        BaseActivity cart = follow(commodity, BaseActivity.class);
        ListView list = find(root(cart), ListView.class, null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("The cart holds 3 items", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        find(root(cart), Button.class, "Confirm the order").performClick();
        BaseActivity order = follow(cart, BaseActivity.class);
        assertNotNull(find(root(order), TextView.class, "Total 33.00"));
        assertNotNull(find(root(order), TextView.class, "Tea cup  x1  8"));
        BaseActivity again = open(ActionDispatcher.COMMODITY, "ID=1");
        waitFor(() -> badge(again).getVisibility() == View.GONE);
    }

    /** The cart badge of a commodity screen, once it has loaded. */
    static TextView badge(BaseActivity commodity) {
        ViewGroup page = find(root(commodity), CommodityDetailPageView.class, null);
        return page.getChildCount() > 1 ? (TextView) page.getChildAt(1) : new TextView(commodity);
    }

    /** Confirms the session's cart and opens the pay screen of the order. */
    static WeShopPayActivity payScreen() throws InterruptedException {
        BaseActivity order = open(ActionDispatcher.ORDER_SUBMIT, "From=cart");
        find(root(order), Button.class, "Pay").performClick();
        return follow(order, WeShopPayActivity.class);
    }

    @Test
    public void payAnswersUnpaidAndLeavingOpensTheUnpaidResult() throws Exception {
        WeShopPayActivity pay = payScreen();
        ListView methods = find(root(pay), ListView.class, null);
        assertEquals(2, methods.getAdapter().getCount());
        methods.getAdapter().getView(0, null, methods).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("The payment was cancelled", shadowOf(dialog()).getMessage().toString());
        find(root(pay), Button.class, "Pay later").performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent result = next(pay);
        assertEquals(false, result.getBooleanExtra("buyok", true));
        assertTrue(pay.isFinishing());
        BaseActivity done = Robolectric.buildActivity(BaseActivity.class, result).setup().get();
        assertNotNull(find(root(done), TextView.class, "The order is not paid yet"));
    }

    @Test
    public void paidAnswerOpensThePaidResult() throws Exception {
        WeShopPayActivity pay = payScreen();
        ListView methods = find(root(pay), ListView.class, null);
        PayStatusChecker.paid = true;
        try {
            methods.getAdapter().getView(0, null, methods).performClick();
            Intent result = next(pay);
            assertEquals(true, result.getBooleanExtra("buyok", false));
            assertEquals(60235, shadowOf(pay).getResultCode());
        } finally {
            PayStatusChecker.paid = false;
        }
    }

    @Test
    public void logisticsLabelsDatesAndTabsLoadTheirPackage() throws Exception {
        BaseActivity screen = open(ActionDispatcher.LOGISTIC, "TID=1002");
        ListView list = find(root(screen), ListView.class, null);
        waitFor(() -> list.getAdapter().getCount() == 4);
        String first = ((LogisticItem) list.getAdapter().getItem(0)).dateLabel;
        assertTrue(first, first.equals("Today") || first.equals("Yesterday"));
        assertTrue(((LogisticItem) list.getAdapter().getItem(3)).dateLabel.matches("\\d\\d-\\d\\d"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(0xffffffff, ((TextView) row.findViewById(R.id.statusText)).getCurrentTextColor());
        assertNotNull(find(root(screen), TextView.class, "On the way for 4 days and 4 hours"));
        find(root(screen), TextView.class, "Package 2").performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Parcel handed over", ((LogisticItem) list.getAdapter().getItem(0)).status);
    }

    @Test
    public void disputeIsStoredAndAnEmptyOneShowsTheMessage() throws Exception {
        BaseActivity order = open(ActionDispatcher.ORDER_SUBMIT, "From=cart");
        ActionItem argue = new ActionItem();
        argue.actionType = ActionDispatcher.ARGUE;
        argue.actionParam = "TID=1002";
        ActionDispatcher.dispatch(order, argue, null);
        WeShopArgueActivity screen = follow(order, WeShopArgueActivity.class);
        find(root(screen), Button.class, "Submit").performClick();
        waitFor(() -> "Please write what went wrong".equals(ShadowToast.getTextOfLatestToast()));
        find(root(screen), EditText.class, null).setText("The cup came broken");
        find(root(screen), Button.class, "Submit").performClick();
        waitFor(screen::isFinishing);
        assertEquals(60235, shadowOf(screen).getResultCode());
        assertEquals("The cup came broken", Shop.disputes.get(Shop.disputes.size() - 1).getString("Message"));
    }

    @Test
    public void commodityFailedLoadOffersRetryAndExit() throws Exception {
        BaseActivity screen = open(ActionDispatcher.COMMODITY, "ID=99");
        waitFor(() -> dialog() != null && dialog().isShowing());
        AlertDialog failed = dialog();
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog() != failed && dialog().isShowing());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(screen::isFinishing);
    }
}
