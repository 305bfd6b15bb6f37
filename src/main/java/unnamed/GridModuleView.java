/*
 * Inflates the grid module layout into this linear layout and exposes its MyGridView in the grid
 * field, where an adapter such as ModuleGridAdapter can be attached.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2441821.component.ModulePageLayout;
import cn.zhui.client2441821.component.MyGridView;

public final class GridModuleView
        extends LinearLayout {
    public MyGridView grid;

    public GridModuleView(final ModulePageLayout paramModulePageLayout, Context paramContext) {
        super(paramContext);
        inflate(paramContext, R.layout.module_grid, this);
        this.grid = ((MyGridView) findViewById(R.id.module_grid));
    }
}
