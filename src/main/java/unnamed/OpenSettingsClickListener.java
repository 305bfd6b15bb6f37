/*
 * Click handler for an option row that opens the local settings screen from the adapter's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;
	
	OpenSettingsClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public final void onClick(View view) {
		Intent i = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(i);
	}

}
