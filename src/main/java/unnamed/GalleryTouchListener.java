package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

/**
 * Marks this gallery page touched while a finger is down or moving.
 */
final class GalleryTouchListener
        implements View.OnTouchListener {
    private GalleryPageLayout pageLayout;

    GalleryTouchListener(GalleryPageLayout paramGalleryPageLayout, ModulePageLayout paramModulePageLayout) {
        this.pageLayout = paramGalleryPageLayout;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE; 1 (ACTION_UP) and 3 (ACTION_CANCEL) clear
        // the flag.
        // Returning false leaves the gallery's own handling intact.
        if ((paramMotionEvent.getAction() == 0) || (paramMotionEvent.getAction() == 2)) {
            ModulePageLayout.getTouchStates(this.pageLayout.moduleLayout)
                    .set(this.pageLayout.pageIndex, Boolean.valueOf(true));
            return false;
        } else {
            if ((paramMotionEvent.getAction() == 1) || (paramMotionEvent.getAction() == 3))
                ModulePageLayout.getTouchStates(this.pageLayout.moduleLayout).set(this.pageLayout.pageIndex,
                        Boolean.valueOf(false));
        }
        return false;
    }
}
