/*
 * Lays out a strip of package tabs, a tracking list and a text footer under one activity. setData
 * builds them in that order. When packages exist, it then runs the selected package's click
 * listener as if its tab had been tapped. showItems redraws the tabs, each with a listener that
 * holds the whole list and its own item. The static accessors let those listeners and the adapter
 * reach the shared handler, loading dialog, date format, adapter and footer. They also reach the
 * year, month and day fields, which only those setters change.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionItem;
import unnamed.LogisticDialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResponse;

/** A shipment's tracking: one tab per package, the tracking rows of the selected one, and a footer
 *  with the time since its first entry. */
public class WeShopLogisticView extends ShopPageView {
    private final Handler handler = new Handler();
    /**
     * Parses and formats times of the form year-month-day hour:minute:second.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LinearLayout tabs;
    private LogisticAdapter adapter;
    private TextView footer;
    private LoadingDialog loadingDialog;
    private int displayMode;
    private int year;
    private int month;
    private int day;

    public WeShopLogisticView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, LogisticResponse response) {
        this.activity = activity;
        loadingDialog = LoadingDialog.create(activity);
        tabs = new LinearLayout(activity);
        addView(tabs);
        ListView list = new ListView(activity);
        // The adapter starts with the response's items before any package is chosen.
        adapter = new LogisticAdapter(this, activity, response.data.items);
        list.setAdapter(adapter);
        // A height of zero with a weight of one lets the list take the space left between the tabs
        // and the footer.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The footer starts empty; its text is set through getFooterTextView.
        footer = addText("");
        List<ActionItem> packages = response.data.packages;
        // The last package flagged as selected wins, and if none is flagged the first is used:
        // flags false, true, true give index 2, and flags that are all false give 0.
        int selected = 0;
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).selected) {
                selected = i;
            }
        }
        // With no packages, nothing is fetched and the tab strip stays empty.
        if (packages.size() > 0) {
            // the selected package's tracking is fetched and labelled like a tap on its tab
            new LogisticItemClickListener(this, packages, packages.get(selected)).onClick(null);
        }
    }

    /** Draws one tab per package; the selected one is marked. */
    public void showItems(List items, int mode) {
        // The old tabs are removed first, so each call replaces the strip instead of adding to it.
        tabs.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ActionItem item = (ActionItem) items.get(i);
            TextView tab = new TextView(getContext());
            tab.setPadding(16, 8, 16, 8);
            tab.setText(item.title);
            tab.setSelected(item.selected);
            tab.setBackgroundColor(item.selected ? 0xff2e9e4f : 0xffeeeeee);
            // Each tab's listener gets the full list as well as its own item.
            tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
            tabs.addView(tab);
        }
    }

    public static BaseActivity getActivity(WeShopLogisticView v) {
        return v.activity;
    }

    public static LoadingDialog getLoadingDialog(WeShopLogisticView v) {
        return v.loadingDialog;
    }

    public static Handler getHandler(WeShopLogisticView v) {
        return v.handler;
    }

    public static int getDisplayMode(WeShopLogisticView v) {
        return v.displayMode;
    }

    public static DateFormat getDateFormat(WeShopLogisticView v) {
        return v.dateFormat;
    }

    public static int getYear(WeShopLogisticView v) {
        return v.year;
    }

    public static void setYear(WeShopLogisticView v, int year) {
        v.year = year;
    }

    public static int getMonth(WeShopLogisticView v) {
        return v.month;
    }

    public static void setMonth(WeShopLogisticView v, int month) {
        v.month = month;
    }

    public static int getDay(WeShopLogisticView v) {
        return v.day;
    }

    public static void setDay(WeShopLogisticView v, int day) {
        v.day = day;
    }

    public static LogisticAdapter getAdapter(WeShopLogisticView v) {
        return v.adapter;
    }

    public static TextView getFooterTextView(WeShopLogisticView v) {
        return v.footer;
    }

    public static void showMessage(WeShopLogisticView v, BaseActivity activity, String message) {
        // Unlike the other views' alerts, this one has a title and an OK button tied to this view.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, new LogisticDialogDismissListener(v)).show();
    }
}
