/*
 * Runs on its own thread for one PointGalleryView: each tick clears the gallery's touch flag in
 * the parent's shared list, then steps backwards while autoScrolling is true and forwards while it
 * is false. Unlike ModuleAutoScrollTask, the position is read before the step.
 */
package unnamed;

import cn.zhui.client2441821.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Loop that advances a point gallery every 3 seconds, reversing at either end, until interrupted.
 */
public final class PointAutoScrollTask
        implements Runnable {
    private ModulePageLayout moduleLayout;
    private PointGalleryView pageView;
    private ArrayList entries;

    public PointAutoScrollTask(ModulePageLayout paramModulePageLayout,
                               PointGalleryView paramPointGalleryView, ArrayList paramArrayList) {
        this.moduleLayout = paramModulePageLayout;
        this.pageView = paramPointGalleryView;
        this.entries = paramArrayList;
    }

    public final void run() {
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
                // An interrupt ends the loop: the page has gone.
                return;
            }
            ModulePageLayout.getTouchStates(this.moduleLayout).set(this.pageView.pageIndex,
                    Boolean.valueOf(false));
            int i = this.pageView.gallery.getSelectedItemPosition();
            if (this.pageView.autoScrolling) {
                this.pageView.gallery.scrollToPrevious();
                if (i <= 0)
                    this.pageView.autoScrolling = (!this.pageView.autoScrolling);
            } else {
                this.pageView.gallery.scrollToNext();
                // Since i is the position before scrolling, with 5 entries a forward step from
                // item 4 flips the direction; a backward step from item 0 does the same at the
                // start.
                if (i >= this.entries.size() - 1)
                    this.pageView.autoScrolling = (!this.pageView.autoScrolling);
            }
        }
    }
}
