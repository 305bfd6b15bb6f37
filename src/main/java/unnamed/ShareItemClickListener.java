/*
 * When a share option is tapped, it either refuses with a message or creates and shows a loading
 * dialog and starts ShareRequestRunnable for that position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Share types 1 and 2 need the WeChat app to be installed
        if (!((((ShareItem) ShareActivity.shareItems(this.activity).get(position)).type == 1 || ((ShareItem) ShareActivity.shareItems(this.activity).get(position)).type == 2) && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())) {
            ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
            ShareActivity.loadingDialog(this.activity).show();
            new Thread(new ShareRequestRunnable(this, position)).start();
        } else {
            ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.wechat_missing));
        }
    }
}
