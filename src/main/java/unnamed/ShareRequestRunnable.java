/*
 * Sends the chosen share to the server on a worker thread and acts on the reply. It reads the
 * action item, title, image URL, description and the item's share type from the activity, encodes
 * them into a share URL, and stores the parsed ShareResult back on the activity. On success it
 * opens BaseActivity with the result and finishes the share screen. On failure or exception it
 * dismisses the loading dialog, clears the sharing flag and posts a message callback to the UI
 * handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestRunnable implements Runnable {
    final ShareItemClickListener owner;
    private int position;

    ShareRequestRunnable(ShareItemClickListener listener, int position) {
        this.owner = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            // The sharing flag makes a second tap during a running request do nothing; it is reset
            // on failure and on exceptions but not on success, when the activity finishes.
            if (!ShareActivity.isSharing(this.owner.activity)) {
                ShareActivity.setSharing(this.owner.activity, true);
                Context baseContext = this.owner.activity.getBaseContext();
                String actionJson = ShareActivity.actionItemHolder(this.owner.activity).toJson();
                String title = ShareActivity.title(this.owner.activity);
                int type = ((ShareItem) ShareActivity.shareItems(this.owner.activity).get(this.position)).type;
                String imageUrl = ShareActivity.imageUrl(this.owner.activity);
                String description = ShareActivity.description(this.owner.activity);
                StringBuilder urlBuilder = new StringBuilder(ApiConfig.getBaseUrl(baseContext, ""));
                urlBuilder.append("/content/share2aiidnew.").append(ApiConfig.pageExtension).append("?ActionItem=").append(URLEncoder.encode(actionJson)).append("&title=").append(URLEncoder.encode(title)).append("&sharetype=").append(type).append("&imgurl=").append(URLEncoder.encode(imageUrl)).append("&description=").append(URLEncoder.encode(description)).append(ApiConfig.getCommonParams(baseContext));
                ShareResult shareResult = new ShareResult(HttpHelper.fetch(baseContext, urlBuilder.toString(), 0, true, false));
                ShareActivity.setShareResult(this.owner.activity, shareResult);
                if (ShareActivity.shareResult(this.owner.activity).status.success) {
                    Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 3;
                    // The result travels as the ApiFormShowList extra, together with an action
                    // item of type 3 and the chosen share type.
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ApiFormShowList", ShareActivity.shareResult(this.owner.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.shareItems(this.owner.activity).get(this.position)).type);
                    this.owner.activity.startActivity(intent);
                    ShareActivity.loadingDialog(this.owner.activity).dismiss();
                    this.owner.activity.finish();
                    return;
                }
                ShareActivity.loadingDialog(this.owner.activity).dismiss();
                ShareActivity.setSharing(this.owner.activity, false);
                ShareActivity.uiHandler(this.owner.activity).post(new ShareFailureCallback(this));
            }
        } catch (Exception e) {
            // The exception path matches the failure path, except that the callback shows the
            // exception's own message.
            ShareActivity.loadingDialog(this.owner.activity).dismiss();
            ShareActivity.setSharing(this.owner.activity, false);
            ShareActivity.uiHandler(this.owner.activity).post(new ShareErrorCallback(this, e));
            e.printStackTrace();
        }
    }
}
