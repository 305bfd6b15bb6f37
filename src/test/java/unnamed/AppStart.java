package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.HtmlModeActivity;
import cn.zhui.client2441821.main;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import stubserver.StubServer;

/** Starts the app: the stub server and the launcher activity main; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("stub server at " + StubServer.start().base);
        Activity activity = Robolectric.buildActivity(main.class).setup().get();
        if (activity.isFinishing()) {
            activity = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        }
        for (int i = 0; i < 400 && (activity instanceof main ? activity.findViewById(R.id.loadingroot).getVisibility()
                == View.VISIBLE : ((HtmlModeActivity) activity).page == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        if (activity instanceof HtmlModeActivity) {
            System.out.println("HTML mode, web page: " + shadowOf(((HtmlModeActivity) activity).webView).getLastLoadedUrl());
        }
        print(activity.getWindow().getDecorView(), "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
