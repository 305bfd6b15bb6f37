/*
 * Lists three share targets, site, WeChat and timeline, with types 0, 1 and 2, in a ListView whose
 * click listener is given this activity. The activity keeps the share flow's state, the item list,
 * a loading dialog, a sharing flag and the last ShareResult, behind static accessors. The item's
 * extras are read from the intent on each call rather than stored. The handler is created on the
 * main thread, so posts from worker threads land on the UI thread.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;
import unnamed.ShareResult;

/**
 * The share targets of an item (extras "ActionItem", "Title", "ImageUrl", "Description"): a
 * target asks the server for its share form and opens it.
 */
public class ShareActivity extends Activity {
    private final Handler handler = new Handler();
    /**
     * Filled once in onCreate and passed to the adapter; shareItems returns this same list, not a
     * copy.
     */
    private final ArrayList<ShareItem> items = new ArrayList<ShareItem>();
    private LoadingDialog loadingDialog;
    private boolean sharing;
    private ShareResult shareResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument is the target's type: 0 site, 1 WeChat, 2 timeline; all three use the
        // launcher icon.
        items.add(new ShareItem(this, R.drawable.ic_launcher, getString(R.string.share_site), 0));
        items.add(new ShareItem(this, R.drawable.ic_launcher, getString(R.string.share_wechat), 1));
        items.add(new ShareItem(this, R.drawable.ic_launcher, getString(R.string.share_timeline), 2));
        ListView list = new ListView(this);
        list.setAdapter(new ShareItemAdapter(this, this, items));
        list.setOnItemClickListener(new ShareItemClickListener(this));
        setContentView(list);
    }

    public static List<ShareItem> shareItems(ShareActivity a) {
        return a.items;
    }

    /**
     * Null until set; loadingDialog returns whatever was last stored.
     */
    public static void setLoadingDialog(ShareActivity a, LoadingDialog dialog) {
        a.loadingDialog = dialog;
    }

    public static LoadingDialog loadingDialog(ShareActivity a) {
        return a.loadingDialog;
    }

    /**
     * Shown on the given context, which need not be this activity; the OK button's listener is
     * given a.
     */
    public static void showMessage(ShareActivity a, Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, new EmptyDialogClickListener(a)).show();
    }

    public static boolean isSharing(ShareActivity a) {
        // False until setSharing changes it; the flag is only stored here.
        return a.sharing;
    }

    public static void setSharing(ShareActivity a, boolean sharing) {
        a.sharing = sharing;
    }

    public static ActionItem actionItemHolder(ShareActivity a) {
        // Null when the extra is absent; the cast fails if the extra holds another type.
        return (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
    }

    public static String title(ShareActivity a) {
        // Like the other extra readers, null when the caller left the extra out.
        return a.getIntent().getStringExtra("Title");
    }

    public static String imageUrl(ShareActivity a) {
        return a.getIntent().getStringExtra("ImageUrl");
    }

    public static String description(ShareActivity a) {
        return a.getIntent().getStringExtra("Description");
    }

    public static void setShareResult(ShareActivity a, ShareResult result) {
        // Holds only the latest result; setting it again replaces the old one.
        a.shareResult = result;
    }

    public static ShareResult shareResult(ShareActivity a) {
        return a.shareResult;
    }

    public static Handler uiHandler(ShareActivity a) {
        return a.handler;
    }
}
