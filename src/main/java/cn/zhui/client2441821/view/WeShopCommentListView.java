/*
 * Builds a comment screen in bind: a count line, a CommentList with a "more" footer, and a reply
 * row holding an input and a send button. Loads and replies run CommentLoadTask and
 * CommentReplyTask on new threads. These tasks use the static accessors to read and write the page
 * index, page count, total, loading flag, shared comment list and adapter. updateList posts a
 * CommentListUpdater, followed by this view's run, which sets the count text and hides "more" once
 * the last page is in.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionItem;
import unnamed.CommentDismissListener;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListUpdater;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentReplyTask;

/**
 * A comment list (credit comments for action 222): its count, pages of 20 with "more", and a reply
 * input whose comment goes to the top of the list.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener, Runnable {
    /** The list: lastPage says whether the last page is loaded. */
    public static class CommentList extends ListView {
        /**
         * When true, onClick starts no further page loads and run hides the "more" button; this
         * class never sets it.
         */
        public boolean lastPage;

        public CommentList(Context context) {
            super(context);
        }
    }

    private BaseActivity activity;
    private ActionItem item;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pages are numbered from 1, and isFirstLoad tests for exactly 1.
     */
    private int pageIndex = 1;
    private int pageCount;
    private int totalCount;
    private boolean loading;
    private CommentPage commentPage;
    /**
     * The same list object is passed to the adapter and returned by getComments, so the tasks and
     * the adapter work on one collection.
     */
    private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
    private CommentListAdapter adapter;
    private CommentList listView;
    private TextView countView;
    private Button more;
    private Button send;
    private EditText replyInput;

    public WeShopCommentListView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        countView = new TextView(activity);
        addView(countView);
        listView = new CommentList(activity);
        more = new Button(activity);
        more.setText(R.string.content_more);
        more.setOnClickListener(this);
        // The footer is added before setAdapter, since older ListView versions only accept footers
        // before an adapter is set.
        listView.addFooterView(more);
        adapter = new CommentListAdapter(this, activity, LayoutInflater.from(activity), comments);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout replyRow = new LinearLayout(activity);
        replyInput = new EditText(activity);
        replyInput.setBackgroundResource(R.drawable.bg_reply);
        replyRow.addView(replyInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(activity);
        send.setText(R.string.comment_send);
        send.setOnClickListener(this);
        replyRow.addView(send);
        addView(replyRow);
        // The first load starts at once with pageIndex still 1.
        new Thread(new CommentLoadTask(this)).start();
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons: a tap on anything other than send is treated as a tap
        // on "more".
        if (v == send) {
            new Thread(new CommentReplyTask(this)).start();
        } else if (!loading && !listView.lastPage) {
            pageIndex++;
            new Thread(new CommentLoadTask(this)).start();
        }
    }

    /** The count and the "more" control after a page has loaded. */
    @Override
    public void run() {
        // totalCount is formatted into the comment_count string.
        countView.setText(activity.getString(R.string.comment_count, totalCount));
        more.setVisibility(listView.lastPage ? View.GONE : View.VISIBLE);
    }

    public static BaseActivity getActivity(WeShopCommentListView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(WeShopCommentListView v) {
        return v.item;
    }

    public static int getPageIndex(WeShopCommentListView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(WeShopCommentListView v, int index) {
        v.pageIndex = index;
    }

    public static int getPageCount(WeShopCommentListView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopCommentListView v, int count) {
        v.pageCount = count;
    }

    public static void setTotalCount(WeShopCommentListView v, int count) {
        v.totalCount = count;
    }

    public static CommentPage getCommentPage(WeShopCommentListView v) {
        return v.commentPage;
    }

    public static void setCommentPage(WeShopCommentListView v, CommentPage page) {
        v.commentPage = page;
    }

    public static List<CommentItem> getComments(WeShopCommentListView v) {
        return v.comments;
    }

    public static CommentListAdapter getAdapter(WeShopCommentListView v) {
        return v.adapter;
    }

    public static void setAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
        v.adapter = adapter;
    }

    public static CommentList getListView(WeShopCommentListView v) {
        return v.listView;
    }

    /**
     * Builds the inflater from the activity, so it is only usable after bind.
     */
    public static LayoutInflater getInflater(WeShopCommentListView v) {
        return LayoutInflater.from(v.activity);
    }

    public static Handler getHandler(WeShopCommentListView v) {
        return v.handler;
    }

    public static void setLoading(WeShopCommentListView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isFirstLoad(WeShopCommentListView v) {
        // True only while the first page is the current one.
        return v.pageIndex == 1;
    }

    /** Shows the loaded page on the UI thread. */
    public static void updateList(WeShopCommentListView v) {
        // Both Runnables go to the same main-looper handler and run in posting order, so the count
        // and the "more" button update after the list updater has run.
        v.handler.post(new CommentListUpdater(v));
        v.handler.post(v);
    }

    public static void showError(WeShopCommentListView v, Context context, String message) {
        // The OK button's listener gets this view so it can act on the page when the dialog
        // closes.
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, new CommentDismissListener(v)).show();
    }

    public static InputMethodManager getInputManager(WeShopCommentListView v) {
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EditText getReplyInput(WeShopCommentListView v) {
        return v.replyInput;
    }
}
