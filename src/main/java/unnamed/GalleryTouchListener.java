/*
 * Keeps the parent's touch-state flag for one gallery in step with the user's finger, writing to
 * the slot GalleryPageLayout reserved; ModuleAutoScrollTask also clears the same slot on each
 * tick.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2441821.component.ModulePageLayout;

final class GalleryTouchListener
        implements View.OnTouchListener {
    private GalleryPageLayout pageLayout;

    GalleryTouchListener(GalleryPageLayout paramGalleryPageLayout, ModulePageLayout paramModulePageLayout) {
        this.pageLayout = paramGalleryPageLayout;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // ACTION_DOWN and ACTION_MOVE set the flag; ACTION_UP and ACTION_CANCEL clear it.
        // Returning false leaves the gallery's own handling intact.
        if ((paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) || (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
            ModulePageLayout.getTouchStates(this.pageLayout.moduleLayout)
                    .set(this.pageLayout.pageIndex, Boolean.valueOf(true));
            return false;
        } else {
            // Other actions, such as pointer changes from a second finger, leave the flag as it
            // was.
            if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) || (paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL))
                ModulePageLayout.getTouchStates(this.pageLayout.moduleLayout).set(this.pageLayout.pageIndex,
                        Boolean.valueOf(false));
        }
        return false;
    }
}
