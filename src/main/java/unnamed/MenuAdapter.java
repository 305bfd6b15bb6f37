/*
 * Adapter for the rows of a slide menu bar, turning each action item into a row with an icon and a
 * label. Four fixed action types get built-in home, back, refresh and reload rows with their own
 * listeners. Any other item picks a built-in icon from its action id and title words, falls back
 * to its remote icon, and opens through MenuActionClickListener. The bar and activity fields are
 * shared with those listeners.
 */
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

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item;
		View view = convertView;

		MenuItemHolder holder;
		item = (ActionItem)items.get(position);

		// A null entry gets an empty row of its own.
		if ( item == null ) {
			return inflater.inflate(R.layout.menu_row, null);
		}

		// The instanceof check keeps a recycled view from being cast to the wrong holder type. A
		// null view or a null tag also builds a fresh row.
		if ( (convertView == null) || (convertView.getTag() == null) ||
			!(convertView.getTag() instanceof MenuItemHolder) )
		{
			holder = new MenuItemHolder(this);

			view = inflater.inflate(R.layout.menu_row, null);

			holder.icon = (ImageView)view.findViewById(R.id.left_side);
			holder.label = (TextView)view.findViewById(R.id.right_side_top);

			view.setTag(holder);
		} else {
			holder = (MenuItemHolder)convertView.getTag();
		}

		// Every branch sets a new click listener on the row, replacing the one a recycled view
		// carried.
		switch (item.actionType) {
		case 100:
			holder.icon.setBackgroundResource(R.drawable.menu_icon_home);
			holder.label.setText(bar.getResources().getString(R.string.menu_home));

			view.setOnClickListener(new MenuHomeClickListener(this));
			break;

		case 101:
			holder.icon.setBackgroundResource(R.drawable.menu_icon_back);
			holder.label.setText(bar.getResources().getString(R.string.menu_back));

			view.setOnClickListener(new MenuBackClickListener(this));
			break;

		case 102:
			holder.icon.setBackgroundResource(R.drawable.menu_icon_refresh);
			holder.label.setText(bar.getResources().getString(R.string.menu_refresh));

			view.setOnClickListener(new MenuRefreshClickListener(this));
			break;

		case 105:
			holder.icon.setBackgroundResource(R.drawable.menu_icon_reload);
			holder.label.setText(bar.getResources().getString(R.string.menu_reload));

			view.setOnClickListener(new MenuReloadClickListener(this));
			break;

		default:
			/* Pick a built-in icon from the action id and title; 0 means load the remote icon */
			int iconId = 0;
			// The tests run in order and the first match wins. Action ids 401 and 800 match on the
			// id alone, and the login word counts only for zid 5 with action 1. The cart, order,
			// favorite, address and message words count only for action 500, and the setting,
			// option, about, help and share words count for any action. Example: action 500 whose
			// title contains the share word gets the share icon, because share is tested before
			// the generic action 500 icon.
			try {
				Context ctx = activity;
				int zid = item.zid;
				int actionId = item.actionId;
				String title = item.title;

				if ( actionId == 401 ) {
					iconId = R.drawable.menu_icon_action401;
				} else if ( (zid == 5) && (actionId == 1) && (title.indexOf(ctx.getString(R.string.menu_word_login)) != -1) ) {
					iconId = R.drawable.menu_icon_login;
				} else if ( (actionId == 500) && (title.indexOf(ctx.getString(R.string.menu_word_cart)) != -1) ) {
					iconId = R.drawable.menu_icon_cart;
				} else if ( (actionId == 500) && (title.indexOf(ctx.getString(R.string.menu_word_order)) != -1) ) {
					iconId = R.drawable.menu_icon_order;
				} else if ( actionId == 800 ) {
					iconId = R.drawable.menu_icon_action800;
				} else if ( (actionId == 500) && (title.indexOf(ctx.getString(R.string.menu_word_favorite)) != -1) ) {
					iconId = R.drawable.menu_icon_favorite;
				} else if ( (actionId == 500) && (title.indexOf(ctx.getString(R.string.menu_word_address)) != -1) ) {
					iconId = R.drawable.menu_icon_address;
				} else if ( (actionId == 500) && (title.indexOf(ctx.getString(R.string.menu_word_message)) != -1) ) {
					iconId = R.drawable.menu_icon_message;
				} else if ( (title.indexOf(ctx.getString(R.string.menu_word_setting)) != -1) ||
					(title.indexOf(ctx.getString(R.string.menu_word_option)) != -1) )
				{
					iconId = R.drawable.menu_icon_setting;
				} else if ( title.indexOf(ctx.getString(R.string.menu_word_about)) != -1 ) {
					iconId = R.drawable.menu_icon_about;
				} else if ( title.indexOf(ctx.getString(R.string.menu_word_help)) != -1 ) {
					iconId = R.drawable.menu_icon_help;
				} else if ( title.indexOf(ctx.getString(R.string.menu_word_share)) != -1 ) {
					iconId = R.drawable.menu_icon_share;
				} else if ( actionId == 500 ) {
					iconId = R.drawable.menu_icon_action500;
				}
			} catch (Exception e) { }

			// If an exception was swallowed before a match, such as from a null title, iconId is
			// still 0 here and the remote icon path runs.
			if ( iconId != 0 ) {
				holder.icon.setBackgroundResource(iconId);
			} else if ( !item.iconUrl.equals("") ) {
				// The 32x32 size in the URL is swapped for 64x64 and written back to the item, so
				// a second bind finds nothing left to replace.
				item.iconUrl = item.iconUrl.replace("32x32", "64x64");

				BaseMenuBar.imageLoaderOf(bar).loadImage(activity, item.iconUrl, holder.icon, null,
					128, 128, null, 0);
			} else {
				// With no icon at all, both background and image are cleared so a recycled row
				// shows none of its old icon.
				holder.icon.setBackgroundResource(0);
				holder.icon.setImageDrawable(null);
			}

			// An empty title leaves the label empty.
			if ( !item.title.equals("") ) {
				holder.label.setText(item.title);
			} else {
				holder.label.setText("");
			}

			view.setOnClickListener(new MenuActionClickListener(this, item));
			break;
		}

		return view;
	}
}
