/*
 * Inflates the roller module layout into this linear layout and exposes its MyRoller in the public
 * roller field for callers to fill and control.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2441821.component.ModulePageLayout;
import cn.zhui.client2441821.component.MyRoller;

public final class RollerModuleView
        extends LinearLayout {
    public MyRoller roller;

    public RollerModuleView(final ModulePageLayout paramModulePageLayout, Context paramContext) {
        super(paramContext);
        inflate(paramContext, R.layout.module_roller, this);
        this.roller = ((MyRoller) findViewById(R.id.module_roller));
    }
}
