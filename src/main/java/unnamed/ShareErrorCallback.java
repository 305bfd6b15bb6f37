/*
 * Posted to the UI handler when the share request throws; it shows the exception's message through
 * ShareActivity.showMessage, passing the activity as both arguments.
 */
package unnamed;

import cn.zhui.client2441821.ShareActivity;

final class ShareErrorCallback implements Runnable {
    private ShareRequestRunnable owner;
    private Exception error;

    ShareErrorCallback(ShareRequestRunnable request, Exception exception) {
        this.owner = request;
        this.error = exception;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.owner.owner.activity, this.owner.owner.activity, this.error.getMessage());
    }
}
