/*
 * Adapter feeding a gallery with images taken from the owner's grid items. Each view is an
 * ImageView sized to the owner's image width and height and filled by the activity's image loader.
 * Clicking it starts a load of that item's action through GalleryItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	final CListGalleryView	view;
	ArrayList		items;
	private BaseActivity	activity;

	GalleryImageAdapter(CListGalleryView owner, BaseActivity activity) {
		super();

		this.view = owner;

		this.items = CListGalleryView.getGridItems(owner);
		this.activity = activity;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View convertView, ViewGroup parent) {
		ImageView v;
		GridItem gridItem;

		// Size and scale type are set only on a newly built view; a recycled one already has them.
		if ( convertView == null ) {
			gridItem = (GridItem)items.get(i);

			if ( gridItem == null ) {
				return null;
			}

			v = new ImageView(activity);
			v.setLayoutParams(new Gallery.LayoutParams(
				CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view)
			));

			v.setAdjustViewBounds(false);
			v.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			v = (ImageView)convertView;
		}

		gridItem = (GridItem)items.get(i);
		// The same width and height are used for the URL request, the load size and the view's
		// layout params, which keeps them in step.
		activity.imageLoader.loadImage(activity,
			ContentUtil.getImageUrl(activity, gridItem.imageUrl,
				CListGalleryView.getImageWidth(view),
				CListGalleryView.getImageHeight(view)
			), v, activity.defaultImage,
			CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view), null, 0
		);

		v.setClickable(true);
		v.setOnClickListener(new GalleryItemClickListener(this, gridItem));

		return v;
	}
}
