/*
 * When clicked, opens the list whose id LoginRequestTask stored in MyApplication.fansListId after
 * a login. It sends ActionDispatcher a LIST action with that id as sourceId.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopLoginView;

public final class OpenFansListListener implements View.OnClickListener {
    private WeShopLoginView loginView;

    public OpenFansListListener(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    public final void onClick(View view) {
        // A null or empty id shows the list_not_set_up toast and returns before any action is
        // built.
        if (MyApplication.fansListId == null || MyApplication.fansListId.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView
                    .getActivity(this.loginView).getResources().getString(R.string.list_not_set_up), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionDispatcher.LIST;
        actionItem.sourceId = MyApplication.fansListId;
        ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), actionItem, null);
    }
}
