/*
 * Adapter for the option list menu. Each option item becomes a row with a title, an icon looked up
 * by resource name, and a click listener chosen by the item's type. Rows are reused through an
 * OptionViewHolder stored in the view tag. Each bind also attaches a fresh touch listener for the
 * row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.OptionListActivity;
import cn.zhui.client2441821.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	ArrayList items;
	final OptionListActivity activity; 
	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity activity, Context c, ArrayList items) {	
		super();
		this.activity = activity;
		this.items = items;
		this.inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The item id is the option's type code, not its position.
	 */
	public final long getItemId(int position) {
		return ((OptionItem)items.get(position)).type;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final OptionItem o = (OptionItem)items.get(position);
		View v = convertView;
		// A null item returns the convert view untouched, which may itself be null.
		if(o != null)
		{
			OptionViewHolder holder;
			// Any tagged view is treated as holding an OptionViewHolder, so only rows made by this
			// adapter should come back here.
			if(v == null || v.getTag() == null)
			{
				holder = new OptionViewHolder(this);
				v = inflater.inflate(R.layout.list_item, null);
				holder.title = (TextView) v.findViewById(R.id.option_title);
				holder.icon = (ImageView) v.findViewById(R.id.option_icon);
				v.setTag(holder);
			}
			else
				holder = (OptionViewHolder) v.getTag();                            
			holder.title.setText(o.title);			
			if(this.activity.altMenuIcons)
			{
				// With alternate icons, position 0 uses icon_menu0 while positions 1 to 5 skip
				// ahead by one; for example, position 2 uses icon_menu3. In this mode icon_menu1
				// is never used, and positions above 5 keep whatever icon the row already had.
				switch(position)
				{
				case 0:
					holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"+position)); //获取ico 资源id
					break;
				case 1:
					holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"+(position+1))); //获取ico 资源id
					break;
				case 2:
					holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"+(position+1))); //获取ico 资源id
					break;
				case 3:
					holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"+(position+1))); //获取ico 资源id
					break;
				case 4:
					holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"+(position+1))); //获取ico 资源id
					break;
				case 5:
					holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"+(position+1))); //获取ico 资源id
					break;
				}
			}
			else
			{
				// Otherwise the icon name follows the position directly; for example, position 2
				// uses icon_menu2.
				holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"+position)); //获取ico 资源id
			}
			// Type codes 1 to 7 each get their own click listener; any other type leaves the row's
			// existing click listener in place.
			switch(o.type)
			{
				case 1:
					v.setOnClickListener(new HomeClickListener(this));
					break;
				case 2:
					v.setOnClickListener(new OpenSettingsClickListener(this));
					break;
				case 3:
					v.setOnClickListener(new UpdateClickListener(this));
					break;
				case 4:
					v.setOnClickListener(new ForumClickListener(this));
					break;
				case 5:
					v.setOnClickListener(new AccountManagerHost(this));
					break;
				case 6:
					v.setOnClickListener(new FavoriteClickListener(this));
					break;
				case 7:
					v.setOnClickListener(new OptionListDialogHost(this));
					break;
			}
			v.setOnTouchListener(new OptionTouchListener(this, position));
			// The list background is set to the shadow drawable on every bind, not once.
			this.activity.optionList.setBackgroundResource(R.drawable.bottomshadow);
		}
		return v;
	}

}
