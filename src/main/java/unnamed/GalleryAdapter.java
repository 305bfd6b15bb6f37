/*
 * Feeds the gallery widget one view per entry of the gallery's shared item list. getView picks one
 * of two layouts for each entry. An entry whose top parameter has mode 1 gets a compact product
 * card; every other entry gets the standard gallery cell with image, title and description. Each
 * layout keeps its child views in a holder stored as the view's tag, so recycled views skip
 * inflation and lookups. GalleryUpdateTask assigns the items field whenever a load changes the
 * list, then calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter
{
	private CListGalleryView gallery;
	private BaseActivity activity;
	/**
	 * Package-visible so GalleryUpdateTask can point the adapter at the gallery's current list
	 * before notifying it; getCount and getItem read this field directly.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	
	GalleryAdapter(CListGalleryView g, BaseActivity context)
	{
	    gallery = g;
		// The adapter starts on the same list object the gallery holds, so entries the gallery
		// appends later appear after a data-set change notification.
		this.items = CListGalleryView.getItems(gallery);
		this.activity = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() 
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int pos) 
	{
		return this.items.get(pos);
	}

	@Override
	public final long getItemId(int pos) 
	{
		// The position doubles as the id; entries have no separate key.
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		ItemHolder h;
		GridHolder gh;
		// Entries must be ResultItem instances; any other element type in the list fails this
		// cast.
		ResultItem item = (ResultItem) items.get(pos);
		View v = convertView;
		boolean topCardShown = false;
		//顶部样式
		if(item.topParam != null && item.topParam.mode != 0){
			switch (item.topParam.mode){
				case 1:{
					 // The tag type check stops a recycled standard cell, whose tag is a
					 // GridHolder, from being reused as a card, and the same check at the standard
					 // cell stops the reverse.
					 if (v != null  && v.getTag() != null && v.getTag() instanceof ItemHolder) {
						 h = (ItemHolder) v.getTag();
					 } else {
						 h = new ItemHolder(this, (byte) 0);
						 v = inflater.inflate(R.layout.uoc_top_simple, null);
						 h.image = (ImageView) v.findViewById(R.id.img);
						 h.title = (TextView) v.findViewById(R.id.txt);
						 h.price = (TextView) v.findViewById(R.id.price);
						 h.marketPrice = (TextView) v.findViewById(R.id.mktprice);
						 // The title takes three fifths of the screen width, for example 1080 * 3
						 // / 5 = 648 pixels.
						 h.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
						 v.setTag(h);
					 }
					 // Each text field of the card content must be non-null, and an empty string
					 // hides the matching view. Visibility is set in both branches because a
					 // recycled holder may still carry the other state.
					 if(!item.topParam.content.image.equals("")){
	                    h.image.setVisibility(View.VISIBLE);
	                    // The image is a square whose side is the gallery's image width, and the
	                    // URL request uses that width with a height of 0.
	                    h.image.getLayoutParams().width = CListGalleryView.getImageWidth(gallery);
	                    h.image.getLayoutParams().height = CListGalleryView.getImageWidth(gallery);
	                    activity.imageLoader.loadImage(activity, ContentUtil.getImageUrl(activity, item.topParam.content.image, CListGalleryView.getImageWidth(gallery), 0), h.image, activity.defaultImage, CListGalleryView.getImageWidth(gallery), 0, null, 0);
					 }else{
						 h.image.setVisibility(View.GONE);
					 }
					 if(!item.topParam.content.text.equals(""))
					 {
                        h.title.setVisibility(View.VISIBLE);
                        h.title.setText(Html.fromHtml(item.topParam.content.text));
					 }
					 else
					 {
                         h.title.setVisibility(View.GONE);
					 }

					 if(!item.topParam.content.price.equals(""))
					 {
						 h.price.setVisibility(View.VISIBLE);
                         // The price format follows the baidu_map_mode string resource. "0" puts
                         // price_luck before the raw price, "2" formats the price and appends 円,
                         // and any other value puts price_luck before the formatted price.
                         if( activity.getString(R.string.baidu_map_mode).equals("0") ) {
                             h.price.setText( activity.getString(R.string.price_luck) + item.topParam.content.price );
                         } else if (activity.getString(R.string.baidu_map_mode).equals("2")) {
                             String price = DensityUtil.formatPrice(item.topParam.content.price);
                             h.price.setText( price+"円" );
                         } else {
                             String price = DensityUtil.formatPrice(item.topParam.content.price);
                             h.price.setText( activity.getString(R.string.price_luck) + price );
                         }
					 }
					 else
					 {
                         h.price.setVisibility(View.GONE);
					 }
					 // A market price of "0" counts as absent, the same as an empty one; when
					 // shown it gets the price_luck prefix and a strike-through.
					 if(!item.topParam.content.marketPrice.equals("0") && !item.topParam.content.marketPrice.equals("")){
	                    h.marketPrice.setVisibility(View.VISIBLE);
	                    h.marketPrice.setText(activity.getString(R.string.price_luck) + item.topParam.content.marketPrice );
	                    h.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						}else{
                            h.marketPrice.setVisibility(View.GONE);
						}
					 topCardShown = true;
				}
				break;
			}
		}
		// The standard cell is built whenever no card was produced, including for entries with no
		// top parameter.
		if(!topCardShown){
			ContentUtil.log("大图轮播列表 view new");
         	if ( v != null && v.getTag() != null && v.getTag() instanceof GridHolder) {
         		gh = (GridHolder) v.getTag();
         	} else {
        		gh = new GridHolder(this, (byte) 0);
            	v = inflater.inflate(R.layout.view_gallery_item, null);
                gh.image = (ImageView) v.findViewById( R.id.img );
                // The minimum size is set only at inflation, so recycled cells keep the size they
                // got then.
                gh.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));
                gh.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));
                gh.title = (TextView) v.findViewById( R.id.gallery_item_title );
                gh.description = (TextView) v.findViewById( R.id.gallery_item_description );
                v.setTag(gh);
         	}
			// Unlike the card, the standard cell always requests an image, sized by both the
			// gallery's image width and its image height.
			activity.imageLoader.loadImage(activity, ContentUtil.getImageUrl(activity, item.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), gh.image, activity.defaultImage, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
	    	// Title and description are parsed as HTML, and an empty string hides the view.
	    	if ( item.title.equals("")) {
                gh.title.setVisibility(View.GONE);
            } else {
                gh.title.setVisibility(View.VISIBLE);
                gh.title.setText( Html.fromHtml(item.title));
            }
			if (item.description.equals("")) {
				gh.description.setVisibility(View.GONE);
			} else {
				gh.description.setVisibility(View.VISIBLE);
				gh.description.setText( Html.fromHtml(item.description) );
			}
		}
        return v;
	}
}
