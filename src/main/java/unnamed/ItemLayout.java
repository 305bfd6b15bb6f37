/*
 * Row view that inflates the item layout into itself and exposes its container and text label as
 * public fields, for callers to fill in after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;

public final class ItemLayout extends LinearLayout
{
	public View container;
	public TextView label;
	
	public ItemLayout(BaseActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.item_layout, this);
		container = findViewById(R.id.item_container);
		label = (TextView) findViewById(R.id.item_text);
	}
}
