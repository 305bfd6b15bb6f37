/*
 * Adapter that shows action items as category rows in a CListGalleryView, recycling row views
 * through a tag holder. Each row's title colour marks whether its position is the view's selected
 * index. Clicking the title selects that item and reloads the owner view through
 * ListItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListGalleryView;

import java.util.ArrayList;

public final class CListAdapter extends BaseAdapter {
	final CListGalleryView	view;

	private ArrayList	items;

	private LayoutInflater	inflater;

	public CListAdapter(CListGalleryView owner, ArrayList newData) {
		super();

		this.view = owner;

		items = newData;
		inflater = (LayoutInflater)CListGalleryView.contextOf(owner).
			getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() { return items.size(); }

	public final Object getItem(int pos) { return items.get(pos); }

	public final long getItemId(int pos) { return pos; }

	public final View getView(int i, View convertView, final ViewGroup parent) {
		View view = convertView;

		final ActionItem item = (ActionItem)items.get(i);
		ListItemHolder holder;
		// A null item gets convertView back as it is, without rebinding.
		if ( item == null ) {
			return view;
		}

		// A recycled view without a tag is treated like no view, so a fresh row and holder are
		// built.
		if ( (convertView == null) || (convertView.getTag() == null) ) {
			holder = new ListItemHolder(this);

			view = inflater.inflate(R.layout.category_row, null);

			holder.title = (TextView)view.findViewById(R.id.title);
			holder.icon = (ImageView)view.findViewById(R.id.icon);

			view.setTag(holder);
		} else {
			holder = (ListItemHolder)view.getTag();
		}

		/* Highlight the selected entry */
		if ( CListGalleryView.selectedIndexOf(this.view) == i ) {
			// Both branches set a colour, so a recycled row never keeps the highlight of the
			// position it showed before.
			holder.title.setTextColor(this.view.getResources().getColor(R.color.category_selected));
		} else {
			holder.title.setTextColor(this.view.getResources().getColor(R.color.category_normal));
		}

		// Item types 10 and 11 set an icon; other types clear the icon of the recycled row.
		if ( item.uiType == 10 ) {
			holder.icon.setImageResource(R.drawable.category_icon_map);
		} else if ( item.uiType == 11 ) {
			holder.icon.setImageResource(R.drawable.category_icon_shake);
		} else {
			holder.icon.setImageDrawable(null);
		}

		holder.title.setText(item.title);
		// A new listener is attached on every bind, replacing the one left from the row's previous
		// item.
		holder.title.setOnClickListener(new ListItemClickListener(this, item));

		return view;
	}
}
