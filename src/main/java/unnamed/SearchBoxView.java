/*
 * Inflates the search module layout and exposes its text input and label as public fields;
 * SearchClickListener reads the input's text when a search is triggered.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.component.ModulePageLayout;

public final class SearchBoxView extends LinearLayout {
	public EditText input;
	public TextView label;

	public SearchBoxView(final ModulePageLayout paramModulePageLayout,
			Context paramContext) {
		super(paramContext);
		inflate(paramContext, R.layout.module_search, this);
		this.input = ((EditText) findViewById(R.id.module_search_input));
		this.label = ((TextView) findViewById(R.id.module_search_label));
	}
}
