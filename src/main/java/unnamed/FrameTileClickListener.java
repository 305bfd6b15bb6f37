/*
 * Turns a tap on a frame tile into an action dispatch for the tile's ModulePage, choosing that
 * page's default action and passing the page along when it has more than one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

public final class FrameTileClickListener
        implements View.OnClickListener {
    private ModulePageLayout moduleLayout;
    private ModulePage entry;

    public FrameTileClickListener(final ModulePageLayout paramModulePageLayout,
                                  ModulePage paramModulePage) {
        this.moduleLayout = paramModulePageLayout;
        this.entry = paramModulePage;
    }

    public final void onClick(View paramView) {
        if ((this.entry.actionItems == null) || (this.entry.actionItems.size() <= 0))
            return;
        // Starts with the first action and replaces it with the first one flagged isDefault; for
        // example, actions [A, B(default), C] pick B.
        ActionItem localActionItem = (ActionItem) this.entry.actionItems.get(0);
        for (int i = 0; i < this.entry.actionItems.size(); i++) {
            if (((ActionItem) this.entry.actionItems.get(i)).isDefault) {
                localActionItem = (ActionItem) this.entry.actionItems.get(i);
                break;
            }
        }
        // With several actions, an InnerItem carrying the page is passed with the chosen action; a
        // single action is dispatched with no InnerItem.
        if (this.entry.actionItems.size() > 1) {
            InnerItem localInnerItem = new InnerItem(true, null, this.entry);
            ActionDispatcher.dispatch(ModulePageLayout.getHostContext(this.moduleLayout), localActionItem,
                    localInnerItem);
            return;
        }
        if ((this.entry.actionItems.size() == 1) && (localActionItem != null))
            ActionDispatcher.dispatch(ModulePageLayout.getHostContext(this.moduleLayout), localActionItem, null);
    }
}
