/*
 * Builds one text cell of a module list from the module_item_item layout, sizing, coloring and
 * aligning its label from a ModuleStyle and the selected flag.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.FrameTextView;
import cn.zhui.client2441821.component.ModulePageLayout;

public final class ModuleItemView extends LinearLayout {

	public FrameTextView label;

	public ModuleItemView(ModulePageLayout parent, Context context, ModuleStyle ms, boolean isSelected) {
		super(context);

		this.inflate(context, R.layout.module_item_item, this);

		this.label = (FrameTextView) this.findViewById(R.id.item_text);

		// In modes above 1 with a positive column count, the content width less 20 is split across
		// columns, less 3 each; e.g. 500 wide with 4 columns gives (500-20)/4-3 = 117. Mode 3 also
		// keeps the label to one line.
		if (ms.columnCount > 0 && ms.mode > 1) {
			this.label.getLayoutParams().width = (ModulePageLayout.getContentWidth(parent) - 20) / ms.columnCount - 3;

			if (ms.mode == 3)
				this.label.setSingleLine(true);
		}

		this.label.applyStyle(ms, isSelected ? 1 : 2, ModulePageLayout.getTextStyle(parent));

		if (isSelected)
			this.label.setTextColor(ms.selectedColor);
		else
			this.label.setTextColor(ms.normalColor);
		
		// Size 15 and padding 10 come after applyStyle, so they override any size or padding it
		// set.
		this.label.setTextSize(15f);
		this.label.setPadding(10, 10, 10, 10);
				
		// Alignment 1 centers, 2 and 3 left- or right-align with vertical centering; any other
		// value keeps the layout's gravity.
		switch (ms.alignment) {
		case 1:
			this.label.setGravity(Gravity.CENTER);
			break;
		case 2:
			this.label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case 3:
			this.label.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			break;
		default:
			break;
		}
	}
}
