/*
 * When clicked, opens the list whose id LoginRequestTask stored in MyApplication.dynamicListId
 * after a login. It sends ActionDispatcher a LIST action with that id as sourceId.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopLoginView;

public final class OpenDynamicListListener implements View.OnClickListener {

    private WeShopLoginView loginView;

    public OpenDynamicListListener(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    public final void onClick(View view) {
        // With no id, meaning null or empty, only the list_not_set_up toast shows and nothing is
        // dispatched.
        if (MyApplication.dynamicListId == null || MyApplication.dynamicListId.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView
                    .getActivity(this.loginView).getResources().getString(R.string.list_not_set_up), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionDispatcher.LIST;
        actionItem.sourceId = MyApplication.dynamicListId;
        ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), actionItem, null);
    }
}
