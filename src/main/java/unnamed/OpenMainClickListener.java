/*
 * Click handler that returns to the main activity. The clear-top and single-top flags reuse a
 * running main instance and close the activities above it instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.main;

final class OpenMainClickListener implements View.OnClickListener
{
	private ImageListAdapter adapter;
	
	OpenMainClickListener(ImageListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v) {
    	Intent mainIntent = new Intent(this.adapter.context, main.class);
    	mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
    	mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	this.adapter.context.startActivity(mainIntent);
	}

}
