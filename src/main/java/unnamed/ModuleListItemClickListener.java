/*
 * Handles a click on a list row by looking up the ModulePage at the clicked position in the
 * entries list and dispatching one of its actions through ActionDispatcher in the parent's host
 * context. The position indexes entries directly, so the list must hold the same items in the same
 * order as the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListItemClickListener
        implements AdapterView.OnItemClickListener {
    private ModulePageLayout moduleLayout;
    private ArrayList entries;

    public ModuleListItemClickListener(final ModulePageLayout paramModulePageLayout,
                                       ArrayList paramArrayList) {
        this.moduleLayout = paramModulePageLayout;
        this.entries = paramArrayList;
    }

    public final void onItemClick(AdapterView paramAdapterView, View paramView,
                                  int paramInt, long paramLong) {
        // Rows whose page has a null or empty action list do nothing.
        if ((((ModulePage) this.entries.get(paramInt)).actionItems == null) || (((ModulePage) this.entries.get(
                paramInt)).actionItems.size() <= 0)) {
            return;
        }
        ModulePage localModulePage = (ModulePage) this.entries.get(paramInt);
        // The first action flagged isDefault wins, falling back to the first action; with more
        // than one action, an InnerItem for the page is sent along with it.
        ActionItem localActionItem = (ActionItem) localModulePage.actionItems.get(0);
        for (int i = 0; i < localModulePage.actionItems.size(); i++) {
            if (((ActionItem) localModulePage.actionItems.get(i)).isDefault) {
                localActionItem = (ActionItem) localModulePage.actionItems.get(i);
                break;
            }
        }
        if (localModulePage.actionItems.size() > 1) {
            InnerItem localInnerItem = new InnerItem(true, null, localModulePage);
            ActionDispatcher.dispatch(
                    ModulePageLayout.getHostContext(this.moduleLayout), localActionItem,
                    localInnerItem);
            return;
        }
        if ((localModulePage.actionItems.size() == 1) && (localActionItem != null))
            ActionDispatcher.dispatch(ModulePageLayout.getHostContext(this.moduleLayout), localActionItem, null);
    }
}
