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
		
		inflate(context, 2130903137, this);
		parent.listView = (ListView) findViewById(R.id.manageaccountlistview);
		parent.listView.setDividerHeight(1);
		parent.listView.setAdapter(new ArrayAdapter<String>(parent,
				android.R.layout.simple_list_item_1, new String[] {
						parent.getString(2131165346),
						parent.getString(2131165249),
						parent.getString(2131165348),
						parent.getString(2131165349) }));
		parent.listView.setOnItemClickListener(new ManageAccountItemClickListener(this,
				parent));
		
		parent.setTitleBar(getResources()
				.getString(2131165280), null);
	}
}
