/*
 * Holds one option row's title and its type code; the activity argument is not stored.
 */
package unnamed;

import cn.zhui.client2441821.OptionListActivity;

public final class OptionItem 
{
	String title = "";
	int type = 0;
	
	public OptionItem(OptionListActivity activity, String title, int type)
	{
		this.title = title;
		this.type = type;
	}

}
