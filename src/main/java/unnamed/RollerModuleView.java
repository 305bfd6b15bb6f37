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
        inflate(paramContext, 2130903111, this);
        this.roller = ((MyRoller) findViewById(2131296552));
    }
}
