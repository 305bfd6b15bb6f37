/*
 * Inflates the map card layout and registers each subview with the activity through its static
 * setters: map image, name, distance, address, intro and phone wrapper. It then starts loading.
 * The views are registered first because MapCardUpdater reads them back through the matching
 * getters to fill them.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.MapCardActivity;
import cn.zhui.client2441821.R;

public final class MapCardLayout extends LinearLayout
{

	public MapCardLayout(MapCardActivity parent, Context context)
	{
		super(context);
		inflate(context, R.layout.map_card, this);
		MapCardActivity.setMapImageView(parent, (ImageView) findViewById(R.id.map_card_mapview));
		MapCardActivity.setNameView(parent, (TextView) findViewById(R.id.map_card_detail_name));
		MapCardActivity.setDistanceView(parent, (TextView) findViewById(R.id.map_card_detail_distance));
		MapCardActivity.setAddressView(parent, (TextView) findViewById(R.id.map_card_detail_address));
		MapCardActivity.setIntroView(parent, (TextView) findViewById(R.id.map_card_detail_intro));
		MapCardActivity.setPhoneWrapper(parent, (RelativeLayout) findViewById(R.id.map_card_phone_wrapper));
		MapCardActivity.startLoading(parent);
	}

}
