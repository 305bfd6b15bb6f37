/*
 * Reacts to each selection in a PointGalleryView's gallery by moving the dot indicator to the
 * selected position and recording in the parent's first-page-state list whether that position is
 * 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.component.ModulePageLayout;

public final class PointPageSelectListener
        implements AdapterView.OnItemSelectedListener {
    private ModulePageLayout moduleLayout;
    private PointGalleryView pageView;

    public PointPageSelectListener(final ModulePageLayout paramModulePageLayout,
                                   PointGalleryView paramPointGalleryView) {
        this.moduleLayout = paramModulePageLayout;
        this.pageView = paramPointGalleryView;
    }

    public final void onItemSelected(AdapterView paramAdapterView, View paramView,
                                     int paramInt, long paramLong) {
        // The indicator updates before the flag, for every position including 0; for example,
        // selecting item 2 shows dot 2 and stores false.
        this.pageView.showPage(paramInt);
        if (paramInt == 0) {
            ModulePageLayout.getFirstPageStates(this.moduleLayout).set(this.pageView.pageIndex,
                    Boolean.valueOf(true));
            return;
        }
        ModulePageLayout.getFirstPageStates(this.moduleLayout).set(this.pageView.pageIndex,
                Boolean.valueOf(false));
    }

    public final void onNothingSelected(AdapterView paramAdapterView) {
    }
}
