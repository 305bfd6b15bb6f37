/*
 * Locate button handler. It posts a LocateToggleRunnable to the map view's UI handler, which does
 * the switching.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener
{
	final CListMapView mapView;
	
	public LocateClickListener(CListMapView m)
	{
		mapView = m;
	}

	public final void onClick(View view)
	{
		CListMapView.getUiHandler(mapView).post(new LocateToggleRunnable(this));
	}
}
