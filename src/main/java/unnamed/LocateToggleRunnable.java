/*
 * Flips the map view's locating flag, then brings the location client, the compass and the button
 * image in line with the new value.
 */
package unnamed;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListMapView;

final class LocateToggleRunnable
	implements Runnable
{
	private LocateClickListener listener;
	
	LocateToggleRunnable(LocateClickListener lc)
	{
		listener = lc;
	}
	
	public final void run()
	{
	    // The flag is flipped first, so the branch below runs for the new state: off becomes on
	    // and starts locating.
	    CListMapView.setLocating(listener.mapView, !CListMapView.isLocating(listener.mapView));
	    if(CListMapView.isLocating(listener.mapView))
	    {
	        // Start and stop are guarded by isStarted, so the client is not started or stopped a
	        // second time.
	        if(!CListMapView.getLocationClient(listener.mapView).isStarted())
	            CListMapView.getLocationClient(listener.mapView).start();
	        CListMapView.applyLocationOption(listener.mapView);
	        CListMapView.getLocationClient(listener.mapView).requestLocation();
	        CListMapView.getLocationOverlay(listener.mapView).enableCompass();
	        CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.locate_on);
	    } else
	    {
	        if(CListMapView.getLocationClient(listener.mapView).isStarted())
	            CListMapView.getLocationClient(listener.mapView).stop();
	        CListMapView.getLocationOverlay(listener.mapView).disableCompass();
	        CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.locate_off);
	    }
	}
}
