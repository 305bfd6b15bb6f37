/*
 * Shows a list of friend posts that are loaded off the main thread. bind adds an empty ListView at
 * once. A worker thread then fetches the JSON for the item's parameter, turns each entry of its
 * Items array into a FriendDynamic and posts back to the handler. There the list gets its adapter
 * on success, or an alert shows the server's message or the exception's.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2441821.BaseActivity;
import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.ContentUtil;
import unnamed.FriendDynamic;
import unnamed.FriendDynamicAdapter;

/** The friend dynamics: posts of four kinds (full, media, photo, share), of one user or all. */
public class WeShopFriendDynamicView extends LinearLayout {
    /**
     * Created with the looper of the thread that builds the view, so posted work runs on that
     * thread, where views may be touched.
     */
    private final Handler handler = new Handler();

    public WeShopFriendDynamicView(Context context) {
        super(context);
    }

    public void bind(final BaseActivity activity, final ActionItem item) {
        final ListView list = new ListView(activity);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new Thread(new Runnable() {
            public void run() {
                try {
                    JSONObject answer = ContentUtil.loadFriendDynamics(activity, item.actionParam);
                    final ActionDialogInfo status = ActionDialogInfo.of(answer);
                    final ArrayList<FriendDynamic> posts = new ArrayList<FriendDynamic>();
                    JSONArray rows = answer.optJSONArray("Items");
                    // A missing Items array gives an empty list rather than an error.
                    for (int i = 0; rows != null && i < rows.length(); i++) {
                        posts.add(new FriendDynamic(rows.optJSONObject(i)));
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            // On failure the parsed posts are dropped and only the message is
                            // shown.
                            if (status.success) {
                                list.setAdapter(new FriendDynamicAdapter(WeShopFriendDynamicView.this, activity, posts));
                            } else {
                                new AlertDialog.Builder(activity).setMessage(status.message).show();
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        public void run() {
                            new AlertDialog.Builder(activity).setMessage(e.getMessage()).show();
                        }
                    });
                }
            }
        }).start();
    }
}
