package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Builds the rows of the menu bar: fixed entries for menu types 100, 101, 102 and 105, and action
 * rows for every other type.
 */
public final class MenuAdapter extends BaseAdapter {
	final BaseMenuBar		bar;
	Activity			activity;
	private ArrayList		items;
	String				key;

	private LayoutInflater		inflater;

	public MenuAdapter(BaseMenuBar owner, Activity ctx, ArrayList newItems,
		String key) {
		super();

		this.bar = owner;

		activity = ctx;
		items = newItems;
		this.key = key;

		inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() { return items.size(); }
	public final Object getItem(int i) { return items.get(i); }
	public final long getItemId(int i) { return i; }

	public final View getView(int i, View convertView, ViewGroup parent) {
		ActionItem am;
		View view = convertView;

		MenuItemHolder holder;
		am = (ActionItem)items.get(i);

		// A null entry gets an empty row of its own.
		if ( am == null ) {
			return inflater.inflate(2130903106, null);
		}

		// A recycled row is reused only if it carries a MenuItemHolder; otherwise a new one is
		// inflated.
		if ( (convertView == null) || (convertView.getTag() == null) ||
			!(convertView.getTag() instanceof MenuItemHolder) )
		{
			holder = new MenuItemHolder(this);

			view = inflater.inflate(2130903106, null);

			holder.icon = (ImageView)view.findViewById(R.id.left_side);
			holder.label = (TextView)view.findViewById(R.id.right_side_top);

			view.setTag(holder);
		} else {
			holder = (MenuItemHolder)convertView.getTag();
		}

		switch (am.actionType) {
		case 100:
			holder.icon.setBackgroundResource(2130837615);
			holder.label.setText(bar.getResources().getString(2131165263));

			// Every bind attaches a new listener, so a recycled row never keeps a stale one.
			view.setOnClickListener(new MenuHomeClickListener(this));
			break;

		case 101:
			holder.icon.setBackgroundResource(2130837617);
			holder.label.setText(bar.getResources().getString(2131165242));

			view.setOnClickListener(new MenuItem101ClickListener(this));
			break;

		case 102:
			holder.icon.setBackgroundResource(2130837620);
			holder.label.setText(bar.getResources().getString(2131165241));

			view.setOnClickListener(new MenuRefreshClickListener(this));
			break;

		case 105:
			holder.icon.setBackgroundResource(2130837623);
			holder.label.setText(bar.getResources().getString(2131165339));

			view.setOnClickListener(new MenuItem105ClickListener(this));
			break;

		default:
			/* Pick a built-in icon from the action id and title; 0 means load the remote icon */
			int iconId = 0;
			try {
				Context ctx = activity;
				int zid = am.zid;
				int code = am.actionId;
				String desc = am.title;

				if ( code == 401 ) {
					iconId = 2130837610;
				} else if ( (zid == 5) && (code == 1) && (desc.indexOf(ctx.getString(2131165239)) != -1) ) {
					iconId = 2130837599;
				} else if ( (code == 500) && (desc.indexOf(ctx.getString(2131165321)) != -1) ) {
					iconId = 2130837628;
				} else if ( (code == 500) && (desc.indexOf(ctx.getString(2131165240)) != -1) ) {
					iconId = 2130837613;
				} else if ( code == 800 ) {
					iconId = 2130837611;
				} else if ( (code == 500) && (desc.indexOf(ctx.getString(2131165322)) != -1) ) {
					iconId = 2130837622;
				} else if ( (code == 500) && (desc.indexOf(ctx.getString(2131165227)) != -1) ) {
					iconId = 2130837621;
				} else if ( (code == 500) && (desc.indexOf(ctx.getString(2131165230)) != -1) ) {
					iconId = 2130837614;
				} else if ( (desc.indexOf(ctx.getString(2131165231)) != -1) ||
					(desc.indexOf(ctx.getString(2131165232)) != -1) )
				{
					iconId = 2130837608;
				} else if ( desc.indexOf(ctx.getString(2131165233)) != -1 ) {
					iconId = 2130837618;
				} else if ( desc.indexOf(ctx.getString(2131165234)) != -1 ) {
					iconId = 2130837630;
				} else if ( desc.indexOf(ctx.getString(2131165235)) != -1 ) {
					iconId = 2130837629;
				} else if ( code == 500 ) {
					iconId = 2130837632;
				}
			} catch (Exception ee) { }

			if ( iconId != 0 ) {
				holder.icon.setBackgroundResource(iconId);
			} else if ( !am.iconUrl.equals("") ) {
				// The URL is changed in place on the item, so later binds see the 64x64 version;
				// the replacement does nothing once applied.
				am.iconUrl = am.iconUrl.replace("32x32", "64x64");

				BaseMenuBar.imageLoaderOf(bar).loadImage(activity, am.iconUrl, holder.icon, null,
					128, 128, null, 0);
			} else {
				holder.icon.setBackgroundResource(0);
				holder.icon.setImageDrawable(null);
			}

			// An empty title leaves the label empty.
			if ( !am.title.equals("") ) {
				holder.label.setText(am.title);
			} else {
				holder.label.setText("");
			}

			view.setOnClickListener(new MenuActionClickListener(this, am));
			break;
		}

		return view;
	}
}
