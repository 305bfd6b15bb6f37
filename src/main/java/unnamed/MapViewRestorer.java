/*
 * Restores the map view's saved instance state from the bundle. The map view comes from
 * CListMapView's static accessor.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2441821.view.CListMapView;

public class MapViewRestorer
{
	public MapViewRestorer(CListMapView listMapView)
	{
	}
	public void restoreState(Bundle savedInstanceState)
	{
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
