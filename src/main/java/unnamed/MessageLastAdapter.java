/*
 * Adapter for the last-message list that binds each MessageLastItem to a message_last_row view.
 * The row shows the item's name, unread badge, content, reformatted time and avatar. Row widgets
 * are cached in a MessageLastHolder kept as the view's tag. Each bind also sets a
 * MessageLastItemClickListener for the item now shown.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageLastAdapter extends ActivityListAdapter {

    BaseActivity activity;
    private LayoutInflater inflater;
    private List items;
    private WeShopMessageLastListView listView;

    public MessageLastAdapter(WeShopMessageLastListView messageLastListView, BaseActivity activity,
            ListAdapterCallback callback, List items) {
        super(activity, callback, items);
        this.listView = messageLastListView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        // The same list also goes to the superclass, but getCount, getItem and binding read this
        // field.
        this.items = items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getItemView(int i, View view, ViewGroup viewGroup) {
        MessageLastItem messageLastItem = (MessageLastItem) this.items.get(i);
        // An item with id 0 is not bound, and the view given in is returned untouched.
        if (((MessageLastItem) this.items.get(i)).id == 0) {
            return view;
        }
        MessageLastHolder messageLastHolder;
        // A new row is inflated only when no recycled view with a holder tag is available.
        if (view == null || view.getTag() == null) {
            view = this.inflater.inflate(R.layout.message_last_row, null);
            messageLastHolder = new MessageLastHolder(this.listView);
            messageLastHolder.avatar = (ImageView) view.findViewById(R.id.pic_thumb);
            messageLastHolder.name = (TextView) view.findViewById(R.id.last_name);
            messageLastHolder.unreadBadge = (TextView) view.findViewById(R.id.last_unread);
            messageLastHolder.content = (TextView) view.findViewById(R.id.last_content);
            messageLastHolder.time = (TextView) view.findViewById(R.id.last_time);
            view.setTag(messageLastHolder);
        } else {
            messageLastHolder = (MessageLastHolder) view.getTag();
        }
        messageLastHolder.name.setText(messageLastItem.name);
        // A count of 0 hides the badge with INVISIBLE, which keeps its space in the layout. Other
        // counts show the number, capped so that 150 becomes "99+" while 7 stays "7".
        if (messageLastItem.unreadCount == 0) {
            messageLastHolder.unreadBadge.setVisibility(View.INVISIBLE);
        } else {
            messageLastHolder.unreadBadge.setVisibility(View.VISIBLE);
            if (messageLastItem.unreadCount > 99) {
                messageLastHolder.unreadBadge.setText("99+");
            } else {
                messageLastHolder.unreadBadge.setText("" + messageLastItem.unreadCount);
            }
        }
        messageLastHolder.content.setText(messageLastItem.content);
        // Null or empty times leave the field empty.
        messageLastHolder.time.setText("");
        try {
            if (!(messageLastItem.time == null || messageLastItem.time.equals(""))) {
                // The stored time is parsed with the view's input format and written back in its
                // output format. A ParseException is only logged.
                messageLastHolder.time.setText(WeShopMessageLastListView
                        .getOutputFormat(this.listView)
                        .format(WeShopMessageLastListView.getInputFormat(this.listView)
                                .parse(messageLastItem.time)));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The avatar is requested on every bind, so a recycled row is pointed at the current
        // item's image.
        this.activity.imageLoader.loadImage(this.activity,
                ContentUtil.getImageUrl(this.activity, messageLastItem.avatarUrl, 0, 0),
                messageLastHolder.avatar, null, 0, 0, null, 0);
        // The listener is replaced on every bind so that a recycled row opens the item it now
        // shows, not the one it showed before.
        view.setOnClickListener(new MessageLastItemClickListener(this, messageLastItem));
        return view;
    }
}
