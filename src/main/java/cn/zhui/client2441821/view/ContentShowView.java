/*
 * Shows server content in a WebView with its own paging and history. bind inflates content_show,
 * wires the WebView client, the download and touch listeners and the toolbar buttons, then starts
 * ContentShowLoadTask on a new thread behind a loading dialog. The load task and the listeners
 * work directly on the public fields, such as webcontent, the page counters and the two history
 * stacks. getHtml wraps webcontent in the chosen text size and colours. More loads the next page,
 * forward and back replay history entries, and the menu button opens the host's options menu,
 * which reloadMenu rebuilds once mMenu is set.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Stack;

import org.json.JSONObject;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionDialogInfo;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ContentShowActionDialogListener;
import unnamed.ContentShowBackClickListener;
import unnamed.ContentShowDialogRunnable;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowImageToggleListener;
import unnamed.ContentShowInfo;
import unnamed.ContentShowLoadTask;
import unnamed.ContentShowNightModeToggleListener;
import unnamed.ContentShowNoOptimizeToggleListener;
import unnamed.ContentShowOpenInBrowserListener;
import unnamed.ContentShowTextSizeMenuListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.HistoryEntry;
import unnamed.LoadingDialog;

/**
 * A content page: the server's HTML, page after page, in a WebView. Links reload the content, run
 * an action or open the original site; the view keeps its own history. The host's options menu
 * reaches it through ContentMenuHelper.
 */
public class ContentShowView extends RelativeLayout implements View.OnClickListener {
    public BaseActivity context;
    public ActionItem ai;
    public WebView webView;
    public Runnable loadContent;
    public boolean loading;
    /**
     * Both start at 1, and the more control shows only while CurrentPage is below pageCount.
     */
    public int CurrentPage = 1;
    public int pageCount = 1;
    /**
     * This class never writes to it; getHtml inserts it as it is.
     */
    public StringBuilder webcontent = new StringBuilder();
    public boolean NightMode;
    public boolean IsOrgURL;
    public int screenwidth;
    public SharedPreferences prefs;
    public ContentShowInfo contentshowInfo;
    public String url = "";
    public String NavID = "";
    public String Refresh = "0";
    public String OrgURL = "";
    public String webUrl;
    public Dialog progressDialog;
    /**
     * Bound to the main looper, so dialogs posted from the load thread are shown on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The top of historyback is the page now shown, so back moves it to historyforward and reopens
     * the entry beneath it.
     */
    public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
    /**
     * Assigned from outside; reloadMenu clears it, so it must be set before that call.
     */
    public Menu mMenu;
    public AlertDialog dialog;
    public View toolbar;
    public View menu;
    public View goback;
    public ImageView forward;
    public float x1;
    public float x2;
    /** The targets of the page's action links, replaced by each load. */
    public final ActionGroup actionGroup = new ActionGroup(new JSONObject());
    private TextView pageInfo;
    private View more;

    public ContentShowView(Context context) {
        super(context);
    }

    /**
     * Call once after construction. Every view must be found before listeners are attached to it,
     * and the loading dialog is shown before the load thread starts.
     */
    public void bind(BaseActivity activity, ActionItem item) {
        context = activity;
        ai = item;
        // The private preferences file htmlshow holds the reader settings: getHtml reads txtSize,
        // and reloadMenu reads ShowImg, NightMode and NoOptimize.
        prefs = activity.getSharedPreferences("htmlshow", 0);
        screenwidth = activity.getResources().getDisplayMetrics().widthPixels;
        LayoutInflater.from(activity).inflate(R.layout.content_show, this);
        webView = (WebView) findViewById(R.id.content_web);
        toolbar = findViewById(R.id.content_toolbar);
        menu = findViewById(R.id.content_menu);
        goback = findViewById(R.id.content_back);
        forward = (ImageView) findViewById(R.id.content_forward);
        pageInfo = (TextView) findViewById(R.id.content_page);
        more = findViewById(R.id.content_more);
        webView.setWebViewClient(new ContentShowWebViewClient(this, actionGroup));
        webView.setDownloadListener(new ContentShowDownloadListener(this));
        webView.setOnTouchListener(new ContentShowTouchListener(this, ai));
        goback.setOnClickListener(new ContentShowBackClickListener(this));
        forward.setOnClickListener(this);
        findViewById(R.id.content_menu_button).setOnClickListener(this);
        more.setOnClickListener(this);
        progressDialog = LoadingDialog.create(activity);
        loadContent = new ContentShowLoadTask(this);
        progressDialog.show();
        new Thread(loadContent).start();
    }

    @Override
    public void onClick(View v) {
        // More raises CurrentPage before the load, so the task fetches the next page. Forward
        // reopens the last entry stepped back from and does nothing when there is none. Any other
        // click, which comes from the menu button, opens the options menu.
        if (v == more) {
            CurrentPage++;
            new Thread(loadContent).start();
        } else if (v == forward) {
            if (!historyforward.isEmpty()) {
                open(historyforward.pop());
            }
        } else {
            context.openOptionsMenu();
        }
    }

    /** The page number and the "more" control of the toolbar. */
    public void showPageState() {
        // For example, page 2 of 5 shows the title followed by 2/5 and keeps more visible; on page
        // 5 of 5 more is hidden.
        pageInfo.setText(contentshowInfo.title + "  " + CurrentPage + "/" + pageCount);
        more.setVisibility(CurrentPage < pageCount ? View.VISIBLE : View.GONE);
    }

    /** The loaded pages as one document, in the reader's text size and day or night colours. */
    public String getHtml() {
        int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Small maps to 14 px, Medium to 18 px, and any other stored style to 22 px. When nothing
        // is stored the default is Small, so 14 px.
        int px = size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22;
        // The viewport meta fits the page to the device width. Night mode adds a dark background
        // and grey text; day mode leaves the browser's default colours.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>body{font-size:" + px
                + "px;" + (NightMode ? "background:#111;color:#999;" : "") + "}</style></head><body>" + webcontent
                + "</body></html>";
    }

    /** A failed load: the server's actions and Retry in a dialog. Called from the load thread. */
    public void GetActionDialog(Context ctx, ActionDialogInfo info) {
        // Actions come first in order, then Retry unless noRetry is set. For example, two actions
        // give three items, with Retry at index 2.
        ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
        for (ActionItem action : info.actions) {
            titles.add(action.title);
        }
        if (!info.noRetry) {
            titles.add(ctx.getString(R.string.content_retry));
        }
        CharSequence[] items = titles.toArray(new CharSequence[titles.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(info.message)
                .setItems(items, new ContentShowActionDialogListener(this, info, ctx, items));
        // loading is cleared before the post, and the dialog is built here but shown through
        // mHandler on the UI thread.
        loading = false;
        mHandler.post(new ContentShowDialogRunnable(this, builder));
    }

    /** One step back: the previous content is loaded again, or the previous site page. */
    public void back() {
        // Needs at least two entries on historyback: the current one moves to historyforward and
        // the one below it is opened. Popping an empty Stack throws EmptyStackException.
        historyforward.push(historyback.pop());
        open(historyback.pop());
    }

    /** Loads the content or site page of a history entry, which its load puts on the history again. */
    private void open(HistoryEntry entry) {
        // A content entry restarts at page 1 with its own url and NavID and reloads on a new
        // thread; a site entry goes straight to the WebView.
        IsOrgURL = entry.isOrgUrl;
        if (entry.isContent) {
            url = entry.url;
            NavID = entry.navId;
            CurrentPage = 1;
            new Thread(loadContent).start();
        } else {
            webView.loadUrl(entry.url);
        }
    }

    /** The options menu of the host, rebuilt for this page: the site items only with a site. */
    public void reloadMenu(boolean hasOrgUrl) {
        // The menu is cleared first, so each call rebuilds it from the current preferences instead
        // of appending. Each title offers the opposite state; for example, ShowImg 0 gives the
        // item that shows images.
        mMenu.clear();
        mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.content_show_images : R.string.content_hide_images)
                .setOnMenuItemClickListener(new ContentShowImageToggleListener(this));
        mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.content_day_mode : R.string.content_night_mode)
                .setOnMenuItemClickListener(new ContentShowNightModeToggleListener(this));
        mMenu.add(R.string.content_text_size).setOnMenuItemClickListener(new ContentShowTextSizeMenuListener(this));
        if (hasOrgUrl) {
            mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.content_original : R.string.content_optimized)
                    .setOnMenuItemClickListener(new ContentShowNoOptimizeToggleListener(this));
            mMenu.add(R.string.content_open_browser).setOnMenuItemClickListener(new ContentShowOpenInBrowserListener(this));
        }
    }
}
