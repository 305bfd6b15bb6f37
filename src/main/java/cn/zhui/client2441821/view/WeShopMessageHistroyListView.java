/*
 * Shows one conversation from an inflated layout and keeps its paging state. bind records the
 * activity and item, builds the query that names the other user, hooks up the send bar, and
 * registers back and finish listeners with the activity. It then starts the single loader on a new
 * thread. reload clears the messages and senders and starts the loader again from page one. The
 * loader, the runnables it posts and the listeners reach the state through the static accessors.
 * onAllLoaded hands a finished page to the handler in two steps that run in order.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.HistoryDialogDismissListener;
import unnamed.MessageSender;
import unnamed.HistoryLoadRunnable;
import unnamed.HistoryUpdateRunnable;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryBackListener;
import unnamed.MessageHistoryFinishListener;
import unnamed.MessageHistoryResult;
import unnamed.UserInfo;

/**
 * A conversation: pages of 10 messages, oldest at the top, the send bar below and a sender's
 * preview panel that slides in over the list.
 */
public class WeShopMessageHistroyListView extends RelativeLayout {
    /** The query that names the conversation in a sent message. */
    public static class Params {
        /**
         * Built in bind from the item's action parameter.
         */
        public String query;
    }

    public MessageHistoryAdapter adapter;
    private BaseActivity activity;
    private ActionItem actionItem;
    private final Params params = new Params();
    /**
     * Filled and read through getMessages; the list has no element type.
     */
    private final ArrayList messages = new ArrayList();
    /**
     * onAllLoaded adds senders to this list on the handler's thread, and reload clears it.
     */
    private final ArrayList<UserInfo> users = new ArrayList<UserInfo>();
    private MessageHistoryResult loadResult;
    /**
     * Starts at 1; only resetLoading raises it, and reload sets it back to 1.
     */
    private int page = 1;
    private int pageCount;
    private boolean loading;
    private String latestTime;
    private final Handler handler = new Handler();
    /**
     * One instance serves every load, so each new Thread runs the same task against the view's
     * current page.
     */
    private final Runnable loader = new HistoryLoadRunnable(this);
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        inflate(context, R.layout.message_history_view, this);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        // An action parameter of 42 gives the query ToUserID=42.
        params.query = "ToUserID=" + item.actionParam;
        ((MySendMessage) findViewById(R.id.send_bar)).setListener(new MySendMessage.SendListener() {
            public void onSend() {
                // A new sender is made for each send.
                new MessageSender(WeShopMessageHistroyListView.this).send();
            }
        });
        activity.addHistoryListener(new MessageHistoryBackListener(this));
        activity.addFinishCallback(new MessageHistoryFinishListener(this));
        // The first load starts only after the listeners are in place.
        new Thread(loader).start();
    }

    /** Reloads the conversation from its newest page. */
    public void reload() {
        // Messages and senders are cleared before the thread starts; loadResult and latestTime
        // keep their values.
        messages.clear();
        users.clear();
        page = 1;
        new Thread(loader).start();
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
        return v.activity;
    }

    /** Shows the server's message; loading ends so that "load older" can try again. */
    public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
        // The flag drops before the alert is built, whatever the dialog listener does later.
        v.loading = false;
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, new HistoryDialogDismissListener(v)).show();
    }

    public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isLoading(WeShopMessageHistroyListView v) {
        return v.loading;
    }

    /** "Load older": the next page is loaded. */
    public static void resetLoading(WeShopMessageHistroyListView v) {
        // Clearing the flag and raising the page together move the next loader run to the
        // following page: page 1 becomes 2.
        v.loading = false;
        v.page++;
    }

    public static Runnable getLoader(WeShopMessageHistroyListView v) {
        return v.loader;
    }

    public static void setLoadResult(WeShopMessageHistroyListView v, MessageHistoryResult result) {
        v.loadResult = result;
    }

    public static MessageHistoryResult getLoadResult(WeShopMessageHistroyListView v) {
        return v.loadResult;
    }

    public static ActionItem getActionItem(WeShopMessageHistroyListView v) {
        return v.actionItem;
    }

    public static Params getParams(WeShopMessageHistroyListView v) {
        return v.params;
    }

    public static int getPage(WeShopMessageHistroyListView v) {
        return v.page;
    }

    public static void setPageCount(WeShopMessageHistroyListView v, int pageCount) {
        v.pageCount = pageCount;
    }

    public static Handler getHandler(WeShopMessageHistroyListView v) {
        return v.handler;
    }

    /** A page has loaded (worker thread): its senders join the preview's and the list shows it. */
    public static void onAllLoaded(WeShopMessageHistroyListView v) {
        // The sender list is read from loadResult here on the worker thread, so a later
        // setLoadResult does not change what gets added.
        final ArrayList<UserInfo> senders = v.loadResult.users;
        final WeShopMessageHistroyListView view = v;
        // Both tasks go to the same handler and run in the order they were posted, so the senders
        // are in users before HistoryUpdateRunnable runs.
        v.handler.post(new Runnable() {
            public void run() {
                view.users.addAll(senders);
            }
        });
        v.handler.post(new HistoryUpdateRunnable(v));
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView v) {
        return v.messages;
    }

    public static ArrayList<UserInfo> getUsers(WeShopMessageHistroyListView v) {
        return v.users;
    }

    public static void setLatestTime(WeShopMessageHistroyListView v, String time) {
        v.latestTime = time;
    }

    public static String getLatestTime(WeShopMessageHistroyListView v) {
        return v.latestTime;
    }

    public static void setHeaderTime(WeShopMessageHistroyListView v, String time) {
        ((TextView) v.findViewById(R.id.history_header_time)).setText(time);
    }

    public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
        return v.dateFormat;
    }

    /**
     * This getter and the ones below look up their child in the inflated layout on each call
     * rather than caching it.
     */
    public static ListView getListView(WeShopMessageHistroyListView v) {
        return (ListView) v.findViewById(R.id.history_list);
    }

    public static MySendMessage getInputView(WeShopMessageHistroyListView v) {
        return (MySendMessage) v.findViewById(R.id.send_bar);
    }

    public static View getPreviewLayout(WeShopMessageHistroyListView v) {
        return v.findViewById(R.id.preview_layout);
    }

    public static ImageView getPreviewImage(WeShopMessageHistroyListView v) {
        return (ImageView) v.findViewById(R.id.preview_image);
    }

    public static TextView getPreviewName(WeShopMessageHistroyListView v) {
        return (TextView) v.findViewById(R.id.preview_name);
    }

    public static TextView getPreviewTime(WeShopMessageHistroyListView v) {
        return (TextView) v.findViewById(R.id.preview_time);
    }

    public static View getPreviewClose(WeShopMessageHistroyListView v) {
        return v.findViewById(R.id.preview_close);
    }

    public static View getPreviewArrow(WeShopMessageHistroyListView v) {
        return v.findViewById(R.id.preview_arrow);
    }
}
