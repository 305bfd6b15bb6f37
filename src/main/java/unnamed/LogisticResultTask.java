/*
 * Runs on the logistic view's handler with a fetched response. On success it gives each item a
 * dateLabel, hands the items to the view's adapter and sets the footer to the time passed since
 * the last item. On failure it posts LogisticErrorTask. The year, month and day kept on
 * WeShopLogisticView carry the previous item's date from one pass of the loop to the next, and end
 * set to today's date.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultTask implements Runnable {
    final LogisticFetchTask parentTask;
    final LogisticResponse response;

    LogisticResultTask(LogisticFetchTask logisticFetchTask, LogisticResponse logisticResponse) {
        this.parentTask = logisticFetchTask;
        this.response = logisticResponse;
    }

    public final void run() {
        if (this.response.status.success) {
            // Items are handled in list order, and each label depends on the item before it, so
            // reordering the list changes which rows get headers.
            for (int i = 0; i < this.response.data.items.size(); i++) {
                try {
                    LogisticItem logisticItem = (LogisticItem) this.response.data.items.get(i);
                    // Items are compared by year, month and day of the month.
                    Date itemDate = WeShopLogisticView.getDateFormat(this.parentTask.clickHandler.logisticView)
                            .parse(logisticItem.time);
                    // The first item always gets a header and sets the reference date that later
                    // items are compared with.
                    if (i == 0) {
                        WeShopLogisticView.setYear(this.parentTask.clickHandler.logisticView, itemDate.getYear());
                        WeShopLogisticView.setMonth(this.parentTask.clickHandler.logisticView, itemDate.getMonth());
                        WeShopLogisticView.setDay(this.parentTask.clickHandler.logisticView, itemDate.getDate());
                        // The label runs from after the first '-' to the first space, so a time
                        // shaped "Y-MM-DD hh:mm:ss" is labelled "MM-DD".
                        logisticItem.dateLabel = logisticItem.time
                                .substring(logisticItem.time.indexOf("-") + 1,
                                        logisticItem.time
                                                .indexOf(" "));
                    } else {
                        if (WeShopLogisticView
                                .getYear(this.parentTask.clickHandler.logisticView) == itemDate.getYear()
                                && WeShopLogisticView.getMonth(this.parentTask.clickHandler.logisticView) == itemDate.getMonth()
                                && WeShopLogisticView.getDay(this.parentTask.clickHandler.logisticView) == itemDate.getDate()) {
                            // Same day as the previous item, so the label is blanked and
                            // LogisticAdapter hides the header for this row.
                            logisticItem.dateLabel = "";
                        } else {
                            // A new day moves the reference date forward, then labels this item as
                            // in the first-item case.
                            WeShopLogisticView.setYear(this.parentTask.clickHandler.logisticView, itemDate.getYear());
                            WeShopLogisticView.setMonth(this.parentTask.clickHandler.logisticView, itemDate.getMonth());
                            WeShopLogisticView.setDay(this.parentTask.clickHandler.logisticView, itemDate.getDate());
                            logisticItem.dateLabel = logisticItem.time
                                    .substring(logisticItem.time.indexOf("-") + 1,
                                            logisticItem.time
                                                    .indexOf(" "));
                        }
                    }
                        // Only the today/yesterday check below can override a header that has a
                        // value.
                        if (!logisticItem.dateLabel.equals("")) {
                            // Today and yesterday are judged against the device clock at this
                            // moment. A header whose date is today becomes the logistic_today
                            // text.
                            Date date = new Date();
                            if (itemDate.getYear() == date.getYear() && itemDate.getMonth() == date.getMonth() && itemDate.getDate() == date.getDate()) {
                                logisticItem.dateLabel = WeShopLogisticView.getActivity(this.parentTask.clickHandler.logisticView).getString(R.string.logistic_today);
                            }
                            // The item date is moved on by addDays(1). If that lands on today, the
                            // item was from yesterday and the label becomes logistic_yesterday. An
                            // item cannot match both checks.
                            CalendarDate calendarDate = new CalendarDate(itemDate);
                            calendarDate.addDays(1);
                            if (calendarDate.getYear() == date.getYear() && calendarDate.getMonth() == date.getMonth() && calendarDate.getDay() == date.getDate()) {
                                logisticItem.dateLabel = WeShopLogisticView
                                        .getActivity(this.parentTask.clickHandler.logisticView)
                                        .getString(R.string.logistic_yesterday);
                            }
                        }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The adapter gets the new list and is then told to redraw, because setItems alone
            // does not refresh the rows.
            WeShopLogisticView.getAdapter(this.parentTask.clickHandler.logisticView).setItems(this.response.data.items);
            WeShopLogisticView.getAdapter(this.parentTask.clickHandler.logisticView).notifyDataSetChanged();
            try {
                // An empty list leaves the footer text unchanged.
                if (this.response.data.items.size() > 0) {
                    // The stored date is reset to today once labelling is done, so the next
                    // response starts from it.
                    Date now = new Date();
                    WeShopLogisticView.setYear(this.parentTask.clickHandler.logisticView, now.getYear());
                    WeShopLogisticView.setMonth(this.parentTask.clickHandler.logisticView, now.getMonth());
                    WeShopLogisticView.setDay(this.parentTask.clickHandler.logisticView, now.getDate());
                    Date lastItemDate = WeShopLogisticView.getDateFormat(this.parentTask.clickHandler.logisticView)
                            .parse(((LogisticItem) this.response.data.items
                                    .get(this.response.data.items.size() - 1)).time);
                    // Elapsed time is split into whole days and the hours left over. For 30 hours
                    // since the last item, days is 1 and hours is 30 - 24 = 6, which fill "#" and
                    // "*" in logistic_footer.
                    long days = (now.getTime() - lastItemDate.getTime()) / 1000L / 24L / 60L / 60L;
                    long hours = (now.getTime() - lastItemDate.getTime()) / 1000L / 60L / 60L - days * 24L;
                    WeShopLogisticView.getFooterTextView(this.parentTask.clickHandler.logisticView)
                            .setText(WeShopLogisticView.getActivity(this.parentTask.clickHandler.logisticView).getString(R.string.logistic_footer)
                                    .replace("#", String.valueOf(days))
                                    .replace("*", String.valueOf(hours)));
                }
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        } else {
            // The error is shown from a later handler message, not within this run.
            WeShopLogisticView.getHandler(this.parentTask.clickHandler.logisticView).post(new LogisticErrorTask(this));
        }
    }
}
