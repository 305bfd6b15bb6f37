/*
 * Inflates a layout chosen by name at run time into this linear layout and sizes it to the full
 * screen width with a height of five eighths of that width; for example, 720 px wide gives 450 px
 * high.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2441821.component.ModulePageLayout;

public final class ViewPlaceholderLayout extends LinearLayout {
	public View view;

	public ViewPlaceholderLayout(final ModulePageLayout paramModulePageLayout,
			Context paramContext, String paramString) {
		super(paramContext);
		this.view = View.inflate(paramContext, DensityUtil.getLayoutId(paramContext, paramString), this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ModulePageLayout.getScreenWidth(paramModulePageLayout),
				5 * ModulePageLayout.getScreenWidth(paramModulePageLayout) / 8);
		this.view.setLayoutParams(layoutParams);
	}
}
