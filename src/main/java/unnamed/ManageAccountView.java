/*
 * Builds the manage-account screen. It inflates the layout, stores the list view on the activity,
 * fills it with four fixed entries, attaches the item click listener and sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.ManageAccountActivity;
import cn.zhui.client2441821.R;

public final class ManageAccountView extends RelativeLayout
{
	final ManageAccountActivity activity;
	
	public ManageAccountView(ManageAccountActivity parent, Context context)
	{
		super(context);
		this.activity = parent;
		
		inflate(context, R.layout.manage_account, this);
		// The list view is stored on the activity rather than on this view, so the activity can
		// reach it directly.
		parent.listView = (ListView) findViewById(R.id.manageaccountlistview);
		parent.listView.setDividerHeight(1);
		// The order of these four strings must match the position switch in
		// ManageAccountItemClickListener, or taps open the wrong screen.
		parent.listView.setAdapter(new ArrayAdapter<String>(parent,
				android.R.layout.simple_list_item_1, new String[] {
						parent.getString(R.string.change_username_title),
						parent.getString(R.string.manage_change_password),
						parent.getString(R.string.switch_account),
						parent.getString(R.string.user_info_title) }));
		parent.listView.setOnItemClickListener(new ManageAccountItemClickListener(this,
				parent));
		
		parent.setTitleBar(getResources()
				.getString(R.string.manage_account_title), null);
	}
}
