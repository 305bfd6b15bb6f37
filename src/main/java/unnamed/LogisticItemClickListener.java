/*
 * Handles a click on one entry of a shared ActionItem list. The clicked entry becomes the only one
 * selected when it is in the list, the entries are redrawn in the view's current display mode, and
 * LogisticFetchTask then loads that entry's details on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
    final ActionItem item;
    private List items;
    final WeShopLogisticView logisticView;

    public LogisticItemClickListener(WeShopLogisticView weShopLogisticView, List items,
            ActionItem item) {
        this.logisticView = weShopLogisticView;
        this.items = items;
        this.item = item;
    }

    public final void onClick(View view) {
        // Every flag is cleared first so that a selection made earlier does not stay marked beside
        // the new one.
        for (int i = 0; i < this.items.size(); i++) {
            ((ActionItem) this.items.get(i)).selected = false;
        }
        this.item.selected = true;
        this.logisticView.showItems(this.items, WeShopLogisticView.getDisplayMode(this.logisticView));
        new Thread(new LogisticFetchTask(this)).start();
    }
}
