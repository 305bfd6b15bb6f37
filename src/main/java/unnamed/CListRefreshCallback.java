/*
 * Adapts ActionCallback to a CListFullView, refreshing that list each time onAction fires.
 */
package unnamed;

import cn.zhui.client2441821.view.CListFullView;

public final class CListRefreshCallback implements ActionCallback {
    private CListFullView view;

    public CListRefreshCallback(CListFullView listView) {
        this.view = listView;
    }

    @Override
    public final void onAction() {
        CListFullView.refresh(this.view);
    }
}
