/*
 * Builds an action card by inflating the form_action_card layout into itself. Its two panels, icon
 * and button are exposed as public fields for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ActionView;

public final class ActionCardLayout extends LinearLayout {
	public RelativeLayout		leftPanel;
	public RelativeLayout		rightPanel;
	public ImageView		icon;
	public Button			button;

	public ActionCardLayout(ActionView view, Context context) {
		super(context);

		// Inflation must come before the lookups below, because findViewById searches only this
		// layout's children.
		inflate(context, R.layout.form_action_card, this);

		this.leftPanel = (RelativeLayout)findViewById(R.id.action_main);
		this.rightPanel = (RelativeLayout)findViewById(R.id.action_desc);
		this.icon = (ImageView)findViewById(R.id.action_icon);
		this.button = (Button)findViewById(R.id.action_button);
	}
}
