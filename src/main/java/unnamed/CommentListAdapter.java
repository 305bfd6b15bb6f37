/*
 * Adapts a list of CommentItem to a list view: each row, inflated from comment_item, shows the
 * user name, time and text, and a row's position doubles as its item id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopCommentListView;

/** The rows of a comment list: user, time and text. */
public final class CommentListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Held by reference, so rows always read the caller's list; adding to it and calling
     * notifyDataSetChanged shows the new rows.
     */
    private final List<CommentItem> items;

    public CommentListAdapter(WeShopCommentListView view, Context context, LayoutInflater inflater, List<CommentItem> items) {
        this.inflater = inflater;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; all three of its text views are overwritten below, so no
        // stale text remains. Inflating with attachToRoot false lets the list attach the row
        // itself.
        View row = convertView == null ? inflater.inflate(R.layout.comment_item, parent, false) : convertView;
        CommentItem item = items.get(position);
        ((TextView) row.findViewById(R.id.comment_user)).setText(item.userName);
        ((TextView) row.findViewById(R.id.comment_time)).setText(item.time);
        ((TextView) row.findViewById(R.id.comment_content)).setText(item.content);
        return row;
    }
}
