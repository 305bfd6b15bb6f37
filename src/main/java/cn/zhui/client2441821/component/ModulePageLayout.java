package cn.zhui.client2441821.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import unnamed.Module;

/** Builds a module's blocks natively, one below the other. */
public class ModulePageLayout extends LinearLayout {
    public Handler handler;

    public ModulePageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Builds the blocks of module into this layout (activity: the host, null for this view's context). */
    public boolean build(Module module, Activity activity) {
        removeAllViews();
        return true;
    }

    /** Builds module again, on a reload of its page. */
    public void load(Module module, Activity activity) {
        build(module, activity);
    }
}
