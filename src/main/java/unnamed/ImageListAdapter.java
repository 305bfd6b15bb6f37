/*
 * Adapter for the image viewer's option list that turns each action item into a row with an icon
 * and a title. Rows are inflated once and reused through an ImageViewHolder kept in the view tag.
 * Each bind attaches a click listener that matches the row's action type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.ImageViewerActivity;
import cn.zhui.client2441821.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
	final ImageViewerActivity activity; 
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	
	public ImageListAdapter(ImageViewerActivity activity, Context c, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = c;
		this.items = items;
		this.inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is the position itself.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ImageViewHolder holder;
		// A recycled view is reused only if its tag is an ImageViewHolder; otherwise a new row is
		// inflated, so the holder cast below always holds.
		if(v == null || v.getTag() == null || !(v.getTag() instanceof ImageViewHolder))
    	{
    		holder = new ImageViewHolder(this);
    		v = inflater.inflate(R.layout.dialog_image_view, null);
    		holder.image = (ImageView) v.findViewById(R.id.option_image);
			holder.title = (TextView) v.findViewById(R.id.option_title);
			v.setTag(holder);
    	}
    	else
    		holder = (ImageViewHolder)v.getTag();
    	// Only action types 100 (home, opens the main screen) and 105 (reload, starts a new image
    	// task) are filled in. A row of any other type keeps whatever image, title and listener
    	// the view already had.
    	switch(((ActionItem)this.items.get(position)).actionType)
    	{
    	case 100:
    		holder.image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.nav_home_a));
    		holder.title.setText(this.activity.getResources().getString(R.string.title_home));
    		v.setOnClickListener(new OpenMainClickListener(this));
    		break;
    	case 105:
    		holder.image.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.nav1_oran));
    		holder.title.setText(this.activity.getResources().getString(R.string.button_name_reload));
    		v.setOnClickListener(new RunImageTaskClickListener(this));
    		break;
    	}
    	return v;
	}

}
