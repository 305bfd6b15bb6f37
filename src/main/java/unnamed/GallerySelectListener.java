/*
 * Records in the parent's first-page-state list whether the gallery now shows its first item:
 * position 0 stores true and any other position stores false, at the slot this gallery registered
 * in GalleryPageLayout.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.component.ModulePageLayout;

final class GallerySelectListener
        implements AdapterView.OnItemSelectedListener {
    private GalleryPageLayout pageLayout;

    GallerySelectListener(GalleryPageLayout paramGalleryPageLayout,
                          ModulePageLayout paramModulePageLayout) {
        this.pageLayout = paramGalleryPageLayout;
    }

    public final void onItemSelected(AdapterView paramAdapterView, View paramView,
                                     int position, long paramLong) {
        // The slot must already exist, since List.set on an index past the end throws;
        // GalleryPageLayout adds it before attaching this listener.
        if (position == 0) {
            ModulePageLayout.getFirstPageStates(this.pageLayout.moduleLayout).set(this.pageLayout.pageIndex,
                    Boolean.valueOf(true));
            return;
        }
        ModulePageLayout.getFirstPageStates(this.pageLayout.moduleLayout).set(this.pageLayout.pageIndex,
                Boolean.valueOf(false));
    }

    public final void onNothingSelected(AdapterView paramAdapterView) {
    }
}
