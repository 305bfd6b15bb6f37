/*
 * Copies the parsed page from view.contentshowInfo into the view's fields, then refreshes the page
 * state and starts the info callback and the data task.
 */
package unnamed;

import cn.zhui.client2441821.view.ContentShowView;

/** Shows a loaded page of content: appends it, records the start of a new content in the history. */
final class ContentLoadedRunnable implements Runnable {
    private final ContentShowLoadTask task;

    ContentLoadedRunnable(ContentShowLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ContentShowView view = task.contentView;
        ContentShowInfo info = view.contentshowInfo;
        // Appended, not replaced, so earlier pages stay in webcontent.
        view.webcontent.append(info.html);
        view.webUrl = info.webUrl;
        view.OrgURL = info.orgUrl;
        view.pageCount = info.pageCount;
        view.actionGroup.items = info.actions;
        // Only the first page of a content gets a history entry, so loading later pages adds no
        // extra back steps.
        if (view.CurrentPage == 1) {
            HistoryEntry entry = new HistoryEntry(view.url, true, false);
            entry.navId = view.NavID;
            view.historyback.push(entry);
        }
        view.showPageState();
        new ContentShowInfoCallback(view).invoke();
        new ContentShowLoadDataTask(view).run();
    }
}
