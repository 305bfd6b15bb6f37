/*
 * Drives one GalleryPageLayout on its own thread. Each tick clears that gallery's touch flag, then
 * steps backwards while autoScrolling is true and forwards while it is false. The flag flips when
 * the matching end is reached. The flag lives on the page layout, so its initial true value makes
 * the first move backwards.
 */
package unnamed;

import cn.zhui.client2441821.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Background loop that advances a gallery every 3 seconds, bouncing between its ends, until
 * interrupted.
 */
public final class ModuleAutoScrollTask
        implements Runnable {
    private ModulePageLayout moduleLayout;
    private GalleryPageLayout pageLayout;
    private ArrayList entries;
    private ModuleStyle config;

    public ModuleAutoScrollTask(final ModulePageLayout paramModulePageLayout,
                                GalleryPageLayout paramGalleryPageLayout,
                                ArrayList paramArrayList, ModuleStyle paramModuleStyle) {
        this.moduleLayout = paramModulePageLayout;
        this.pageLayout = paramGalleryPageLayout;
        this.entries = paramArrayList;
        this.config = paramModuleStyle;
    }

    public final void run() {
        while (true) {
            try {
                // An interrupt ends the loop: the page has gone.
                Thread.sleep(3000L);
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
                return;
            }
            ModulePageLayout.getTouchStates(this.moduleLayout).set(this.pageLayout.pageIndex,
                    Boolean.valueOf(false));
            if (this.pageLayout.autoScrolling) {
                this.pageLayout.gallery.scrollToPrevious();
                // The position is read after the step, so the flip happens on the tick that lands
                // on item 0.
                if (this.pageLayout.gallery.getSelectedItemPosition() <= 0) {
                    this.pageLayout.autoScrolling = (!this.pageLayout.autoScrolling);
                }
            } else {
                this.pageLayout.gallery.scrollToNext();
                int i = this.pageLayout.gallery.getSelectedItemPosition();
                int j = this.entries.size();
                // With several columns the end is reached that many items earlier.
                int k = this.config.columnCount > 1 ? this.config.columnCount : 0;
                // For example, 10 entries and 3 columns give k = 3, so the direction reverses once
                // position 6 or more is reached; with 1 column k is 0 and the limit is 9.
                if (i >= j - 1 - k) {
                    this.pageLayout.autoScrolling = (!this.pageLayout.autoScrolling);
                }
            }
        }
    }
}
