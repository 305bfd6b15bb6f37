/*
 * Pauses the map view reached through CListMapView's static accessor, not through the constructor
 * argument.
 */
package unnamed;

import cn.zhui.client2441821.view.CListMapView;

public class MapViewPauser
{
	public MapViewPauser(CListMapView listMapView)
	{
	}
	public void pause()
	{
		CListMapView.getMapView().onPause();
	}
}
