/*
 * Shows a person page inflated from person_detail_view. bind stores the activity and item,
 * registers a retry callback and a resume callback with the activity, and starts the first load.
 * Each load shows the loading dialog and runs the shared loader Runnable on a fresh thread.
 * showDetail posts a PersonDetailUpdater to the handler to display the result. showActionDialog
 * clears the loading flag and dismisses the dialog before offering the failed status's choices.
 * The many static getters look up the header, stat, button, list and "more" views by id on every
 * call, so the helpers can fill them.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.PersonDetailActionDialogListener;
import unnamed.PersonDetailInfo;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailResult;
import unnamed.PersonDetailRetryCallback;
import unnamed.PersonDetailUpdater;

/** A person page: a header with avatar, name, tag, rating, three counts and two buttons; rows. */
public class PersonDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private PersonDetailResult detail;
    /**
     * Changes only through setLoading and showActionDialog, which clears it when a load has
     * failed.
     */
    private boolean loading;
    private LoadingDialog loadingDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so
     * showDetail's updates run on that thread; constructing the view on a thread without a Looper
     * throws.
     */
    private final Handler handler = new Handler();
    /**
     * A single Runnable shared by every load; reload wraps it in a new Thread each time.
     */
    private final Runnable loader = new PersonDetailLoadTask(this);

    public PersonDetailPageView(Context context) {
        super(context);
        // Inflates the layout into this view; every find-by-id getter below depends on the ids in
        // that layout.
        inflate(context, R.layout.person_detail_view, this);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        // Must exist before reload on the next lines, which shows it.
        loadingDialog = LoadingDialog.create(activity);
        // Registered with the activity so it can call back into this view later; when these
        // callbacks fire is decided by BaseActivity.
        activity.addLoadMoreCallback(new PersonDetailRetryCallback(this));
        activity.addResumeCallback(new PersonDetailRefreshCallback(this));
        // The first load starts as soon as the page is bound.
        reload(this, activity);
    }

    /** Shows the failed status: its actions, Retry unless noRetry, and Cancel. */
    public void showActionDialog(BaseActivity activity, ActionDialogInfo info) {
        // The load has ended, so the flag is cleared and the spinner dismissed before the choices
        // appear.
        loading = false;
        loadingDialog.dismiss();
        // With 2 actions and Retry allowed, count is 4: actions at 0 and 1, Retry at 2, Cancel at
        // 3; with noRetry, count is 3 and Cancel sits at 2.
        int count = info.actions.size() + (info.noRetry ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < info.actions.size(); i++) {
            items[i] = info.actions.get(i).title;
        }
        if (!info.noRetry) {
            items[info.actions.size()] = activity.getString(R.string.dialog_button_retry);
        }
        // Uses the platform's own Cancel label.
        items[count - 1] = activity.getString(android.R.string.cancel);
        new AlertDialog.Builder(activity).setTitle(info.message)
                .setItems(items, new PersonDetailActionDialogListener(this, info, activity, items)).show();
    }

    public static boolean isLoading(PersonDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(PersonDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static void setDetail(PersonDetailPageView v, PersonDetailResult detail) {
        v.detail = detail;
    }

    public static PersonDetailResult getDetail(PersonDetailPageView v) {
        return v.detail;
    }

    public static BaseActivity getActivity(PersonDetailPageView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(PersonDetailPageView v) {
        return v.actionItem;
    }

    public static Handler getHandler(PersonDetailPageView v) {
        return v.handler;
    }

    public static LoadingDialog getLoadingDialog(PersonDetailPageView v) {
        return v.loadingDialog;
    }

    public static Runnable getLoadRunnable(PersonDetailPageView v) {
        return v.loader;
    }

    /** The page has loaded (worker thread): it is shown on the UI thread. */
    public static void showDetail(PersonDetailPageView v, BaseActivity activity, PersonDetailInfo data) {
        // Called from the loader thread; the updater runs on the handler's thread, where the views
        // may be touched.
        v.handler.post(new PersonDetailUpdater(v, data, activity));
    }

    public static void reload(PersonDetailPageView v, BaseActivity activity) {
        // The dialog appears before the worker starts; showActionDialog dismisses it on failure.
        v.loadingDialog.show();
        new Thread(v.loader).start();
    }

    public static View getHeaderLayout(PersonDetailPageView v) {
        // Each call searches the hierarchy again, and returns null if the inflated layout has no
        // such id.
        return v.findViewById(R.id.person_header);
    }

    public static ImageView getAvatarView(PersonDetailPageView v) {
        return (ImageView) v.findViewById(R.id.person_avatar);
    }

    public static TextView getNameView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_name);
    }

    public static View getTagView(PersonDetailPageView v) {
        return v.findViewById(R.id.person_tag);
    }

    public static TextView getRatingView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_rating);
    }

    public static TextView getLabelView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_label);
    }

    public static View getLeftStatLayout(PersonDetailPageView v) {
        return v.findViewById(R.id.person_stat_left);
    }

    public static View getMiddleStatLayout(PersonDetailPageView v) {
        return v.findViewById(R.id.person_stat_middle);
    }

    public static View getRightStatLayout(PersonDetailPageView v) {
        return v.findViewById(R.id.person_stat_right);
    }

    public static TextView getLeftStatCountView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_stat_left_count);
    }

    public static TextView getLeftStatTitleView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_stat_left_title);
    }

    public static TextView getMiddleStatCountView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_stat_middle_count);
    }

    public static TextView getMiddleStatTitleView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_stat_middle_title);
    }

    public static TextView getRightStatCountView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_stat_right_count);
    }

    public static TextView getRightStatTitleView(PersonDetailPageView v) {
        return (TextView) v.findViewById(R.id.person_stat_right_title);
    }

    public static int getScreenWidth(PersonDetailPageView v) {
        // Reads the activity's width, so calling this before bind throws a NullPointerException.
        return v.activity.screenWidth;
    }

    public static Button getPrimaryButton(PersonDetailPageView v) {
        return (Button) v.findViewById(R.id.person_primary_button);
    }

    public static Button getSecondaryButton(PersonDetailPageView v) {
        return (Button) v.findViewById(R.id.person_secondary_button);
    }

    public static ListView getListView(PersonDetailPageView v) {
        // The rows of the page are shown in this list.
        return (ListView) v.findViewById(R.id.person_list);
    }

    public static View getMoreLayout(PersonDetailPageView v) {
        return v.findViewById(R.id.person_more);
    }
}
