/*
 * Applies the current page's configured background color and image to the main activity's
 * background view, then builds the page's modules. Only when the build reports success does it
 * hide the loading views, show the refresh and back buttons, and mark the app ready and no longer
 * loading. All state is read through the main activity's static accessors.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.main;

public final class AddModulePageTask implements Runnable {
    private main activity;

    public AddModulePageTask(main main) {
        this.activity = main;
    }

    @Override
    public final void run() {
        // Zero means no color is configured, so the view keeps its existing background.
        if (main.getPageData(this.activity).config.backgroundColor != 0) {
            main.getBackgroundView(this.activity).setBackgroundColor(main.getPageData(this.activity).config.backgroundColor);
        }
        // A null or empty image path skips the asynchronous image load.
        if (!(main.getPageData(this.activity).config.backgroundImage == null || main.getPageData(this.activity).config.backgroundImage.equals(""))) {
            new BackgroundImageTask(this.activity, main.getBackgroundView(this.activity), main.getPageData(this.activity).config.backgroundImage).execute();
        }
        ContentUtil.logInfo("addModulePage          1");
        // A false result leaves the loading views visible and the load-in-progress flag set.
        if (main.getModuleBuilder(this.activity).build(main.getPageData(this.activity).config, null)) {
            main.getBackgroundView(this.activity).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.loadingroot).setVisibility(View.GONE);
            this.activity.findViewById(R.id.loadingstatus).setVisibility(View.GONE);
            this.activity.findViewById(R.id.refreshbutton).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.turnbackbutton).setVisibility(View.VISIBLE);
            main.setReady(true);
            main.setLoadInProgress(this.activity, false);
        }
    }
}
