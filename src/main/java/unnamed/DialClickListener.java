/*
 * Click handler that opens the phone dialer with the current map card's phone number, read through
 * the updater's activity at click time. ACTION_DIAL only fills in the number and does not place
 * the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2441821.MapCardActivity;

final class DialClickListener implements View.OnClickListener
{
	private MapCardUpdater updater;
	DialClickListener(MapCardUpdater updater)
	{
		this.updater = updater;
	}
	
	@Override
	public final void onClick(View v)
	{
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCardInfo(updater.activity).phone);
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		updater.activity.startActivity(it);
	}
}
