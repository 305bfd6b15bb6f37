/*
 * Posted to the UI handler when the server rejects a share; it shows the status message from the
 * share result stored on the activity.
 */
package unnamed;

import cn.zhui.client2441821.ShareActivity;

final class ShareFailureCallback implements Runnable {
    private ShareRequestRunnable owner;

    ShareFailureCallback(ShareRequestRunnable request) {
        this.owner = request;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.owner.owner.activity, this.owner.owner.activity, ShareActivity.shareResult(this.owner.owner.activity).status.message);
    }
}
