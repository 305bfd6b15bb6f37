/*
 * Turns a click on a tab item into an action: the ModulePage at the clicked position in tabs
 * supplies its actions, and one of them is chosen and dispatched through ActionDispatcher with the
 * parent's host context. Item positions map one to one onto the tabs list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleTabItemClickListener
        implements AdapterView.OnItemClickListener {
    private ModulePageLayout moduleLayout;
    private ArrayList tabs;

    public ModuleTabItemClickListener(final ModulePageLayout paramModulePageLayout,
                                      ArrayList paramArrayList) {
        this.moduleLayout = paramModulePageLayout;
        this.tabs = paramArrayList;
    }

    public final void onItemClick(AdapterView paramAdapterView, View paramView,
                                  int paramInt, long paramLong) {
        // A page with no action list, or an empty one, ignores the click.
        if ((((ModulePage) this.tabs.get(paramInt)).actionItems == null) || (((ModulePage) this.tabs.get(
                paramInt)).actionItems.size() <= 0)) {
            return;
        }
        ModulePage localModulePage = (ModulePage) this.tabs.get(paramInt);
        // For example, actions [A, B, C(default)] choose C, and with none flagged A is used; three
        // actions means an InnerItem wrapping the page is dispatched too.
        ActionItem localActionItem = (ActionItem) localModulePage.actionItems.get(0);
        for (int i = 0; i < localModulePage.actionItems.size(); i++) {
            if (((ActionItem) localModulePage.actionItems.get(i)).isDefault) {
                localActionItem = (ActionItem) localModulePage.actionItems.get(i);
                break;
            }
        }
        if (localModulePage.actionItems.size() > 1) {
            InnerItem localInnerItem = new InnerItem(true, null, localModulePage);
            ActionDispatcher.dispatch(ModulePageLayout.getHostContext(this.moduleLayout), localActionItem,
                    localInnerItem);
            return;
        }
        if ((localModulePage.actionItems.size() == 1) && (localActionItem != null))
            ActionDispatcher.dispatch(ModulePageLayout.getHostContext(this.moduleLayout), localActionItem, null);
    }
}
