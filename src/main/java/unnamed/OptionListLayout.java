/*
 * Builds the option list screen. It inflates the option list layout into itself, stores the list
 * view on the activity with one-pixel dividers, and only then asks the activity to load its
 * options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.OptionListActivity;
import cn.zhui.client2441821.R;

public final class OptionListLayout extends RelativeLayout 
{

	public OptionListLayout(OptionListActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.option_list, this);
		activity.optionList = (ListView)this.findViewById(R.id.optionlist);
		activity.optionList.setDividerHeight(1); 
		OptionListActivity.loadOptions(activity);		
	}
}
