/*
 * Shows the options menu: onCreate records whether it was opened from user info and sets an
 * OptionListLayout built with this activity. loadOptions fills optionList, which must already be
 * assigned, with one row per title, its type being its index plus one. A single loading dialog is
 * created on first request and kept for reuse.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/** The options menu: home, local settings, update check, forum, account, favourites, logout. */
public class OptionListActivity extends Activity {
    /**
     * Order matters: a title's position plus one is its row type, so home is 1 and logout 7;
     * inserting a title shifts the types of all after it.
     */
    private static final int[] TITLES = {R.string.option_home, R.string.option_settings, R.string.option_update,
            R.string.option_forum, R.string.option_account, R.string.option_favorites, R.string.option_logout};
    public ListView optionList;
    public boolean altMenuIcons;
    public boolean fromUserInfo;
    /**
     * Bound to the main looper, so posts to it run on the UI thread from any thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        setContentView(new OptionListLayout(this, this));
    }

    /** Fills the list with one row per option; the row's type (1..7) picks its action. */
    public static void loadOptions(OptionListActivity activity) {
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        for (int i = 0; i < TITLES.length; i++) {
            // For example index 4, option_account, becomes type 5.
            items.add(new OptionItem(activity, activity.getString(TITLES[i]), i + 1));
        }
        activity.optionList.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    public static LoadingDialog loadingDialog(OptionListActivity activity) {
        // Created on first request and reused after, so repeated calls share one dialog.
        if (activity.loading == null) {
            activity.loading = LoadingDialog.create(activity);
        }
        return activity.loading;
    }
}
