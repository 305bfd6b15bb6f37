/*
 * Binds a list of LogisticItem entries to logistic_row views and reuses each row through a
 * LogisticHolder kept as the view's tag. setItems only swaps the list reference, so a caller must
 * then call notifyDataSetChanged, as LogisticResultTask does. The first row gets its own
 * background and white text. An item's dateLabel decides whether the row shows a date header above
 * it.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {

    private BaseActivity activity;
    private LayoutInflater inflater;
    private List items;
    private WeShopLogisticView logisticView;

    public LogisticAdapter(WeShopLogisticView weShopLogisticView, BaseActivity activity,
            List items) {
        this.logisticView = weShopLogisticView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

    /**
     * Callers must follow this with notifyDataSetChanged, or the list keeps drawing from the old
     * count.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * The position itself serves as the id, so ids are not stable across a change of items.
     */
    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        LogisticHolder logisticHolder;
        // A row is inflated and wired only when there is no recycled view, or when the recycled
        // view lacks a tag. Otherwise the holder stored earlier is reused, which saves the
        // findViewById lookups.
        if (view == null || view.getTag() == null) {
            logisticHolder = new LogisticHolder(this.logisticView);
            view = this.inflater.inflate(R.layout.logistic_row, null);
            logisticHolder.remarkText = (TextView) view.findViewById(R.id.remarkText);
            logisticHolder.timeText = (TextView) view.findViewById(R.id.timeText);
            logisticHolder.statusText = (TextView) view.findViewById(R.id.statusText);
            logisticHolder.container = (RelativeLayout) view.findViewById(R.id.container);
            view.setTag(logisticHolder);
        } else {
            logisticHolder = (LogisticHolder) view.getTag();
        }
        // Both branches set the background and colours because a recycled view keeps the last
        // row's style. If the else branch were dropped, a view moved away from row 0 would stay
        // highlighted.
        if (i == 0) {
            logisticHolder.container.setBackgroundResource(R.drawable.logistic_row_first_bg);
            logisticHolder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
            logisticHolder.statusText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
        } else {
            logisticHolder.container.setBackgroundResource(R.drawable.logistic_row_bg);
            logisticHolder.timeText.setTextColor(Color.parseColor("#444649"));
            logisticHolder.statusText.setTextColor(Color.parseColor("#444649"));
        }
        LogisticItem logisticItem = (LogisticItem) this.items.get(i);
        // LogisticResultTask clears dateLabel to "" for an item on the same day as the one before
        // it. Only the first item of each day therefore shows the header.
        if (logisticItem.dateLabel.equals("")) {
            logisticHolder.remarkText.setVisibility(View.GONE);
        } else {
            logisticHolder.remarkText.setVisibility(View.VISIBLE);
            logisticHolder.remarkText.setText(logisticItem.dateLabel);
        }
        // Keeps the text between the first space and the last colon, so "D hh:mm:ss" is shown as
        // "hh:mm". The time must contain a ':' after its first space, or substring throws.
        logisticHolder.timeText.setText(logisticItem.time
                .substring(logisticItem.time.indexOf(" ") + 1,
                        logisticItem.time
                                .lastIndexOf(":")));
        logisticHolder.statusText.setText(logisticItem.status);
        return view;
    }
}
