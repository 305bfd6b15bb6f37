/*
 * Inflates the form_checkbox_item layout into this LinearLayout and exposes its check box as a
 * public field for the form code to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ActionView;

public final class CheckBoxItemLayout extends LinearLayout {
	public CheckBox			checkBox;

	public CheckBoxItemLayout(ActionView view, Context context) {
		super(context);

		inflate(context, R.layout.form_checkbox_item, this);

		checkBox = (CheckBox)findViewById(R.id.checkbox);
	}
}
