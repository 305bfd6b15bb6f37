/*
 * Fills the map card from the activity's current card info. It loads the map image for the card's
 * location, sets the text views and title bar, and makes the phone area open the dialer.
 */
package unnamed;

import cn.zhui.client2441821.MapCardActivity;

public final class MapCardUpdater implements Runnable
{
	final MapCardActivity activity;
	public MapCardUpdater(MapCardActivity parent)
	{
		this.activity = parent;
	}
	
	@Override
    public final void run()
	{
        // The same map width and height are passed both for building the map URL and as the target
        // size of the image load. The load reports through the activity's load handler.
        activity.imageLoader.loadImage(activity, ContentUtil.buildMapUrl(activity, MapCardActivity.getCardInfo(activity).location,
        		MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity)),
        		MapCardActivity.getMapImageView(activity), 
        		activity.loadHandler, 
        		MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity), null, 0);
        
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCardInfo(activity).name);
		MapCardActivity.getDistanceView(activity).setText(MapCardActivity.getCardInfo(activity).distance);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
		MapCardActivity.getIntroView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
		// The dial listener keeps this updater and reads the phone number when tapped, not when it
		// is attached.
		MapCardActivity.getPhoneWrapper(activity).setOnClickListener(new DialClickListener(this));
		activity.setTitleBar(MapCardActivity.getCardInfo(activity).name, null);
	}
}
