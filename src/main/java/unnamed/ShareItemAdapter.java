/*
 * Adapts the list of ShareItem objects to rows inflated from the share_item layout, each showing
 * the item's icon and label. Item ids are simply the row positions, and getItem returns the list
 * element unchanged.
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
import cn.zhui.client2441821.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
    private ShareActivity activity;
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public ShareItemAdapter(ShareActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ShareItemViewHolder viewHolder;
        // Rows are recycled: a new row is inflated and its icon and label views are cached in a
        // ShareItemViewHolder stored as the view's tag, while a reused convertView gets its holder
        // back from that tag, which saves repeated findViewById lookups.
        if (convertView == null) {
            viewHolder = new ShareItemViewHolder(this.activity);
            view = this.inflater.inflate(R.layout.share_item, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            viewHolder.label = (TextView) view.findViewById(R.id.label);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ShareItemViewHolder) convertView.getTag();
        }
        // Both fields are set on every call, since a recycled row still shows the item it last
        // held.
        viewHolder.icon.setImageResource(((ShareItem) this.items.get(position)).iconRes);
        viewHolder.label.setText(((ShareItem) this.items.get(position)).label);
        return view;
    }
}
