/*
 * Handles the map SDK's network and permission callbacks. Both callbacks log the error code. A
 * network-state callback always shows a long toast with the map error text, taken from the
 * application singleton.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2441821.MyApplication;
import cn.zhui.client2441821.R;

import com.baidu.mapapi.MKGeneralListener;

public final class BaiduMapErrorListener implements MKGeneralListener
{
	@Override
	public final void onGetNetworkState(int iError)
	{
		ContentUtil.log("MyGeneralListener",
				"onGetNetworkState error is " + iError);
		Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG)
				.show();
	}
	
	@Override
	public final void onGetPermissionState(int iError)
	{
		ContentUtil.log("MyGeneralListener",
				"onGetPermissionState error is " + iError);
		// A permission code of zero changes nothing. Any other code shows the same toast and marks
		// the map key as not authorized on the application instance.
		if (iError != 0)
		{
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG)
					.show();
			MyApplication.instance.mapKeyAuthorized = false;
		}
	}
}
