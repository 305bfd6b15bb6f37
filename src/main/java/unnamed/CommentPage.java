/*
 * Reads a comment list answer: its status, the page and comment counts (0 when absent, through
 * optInt) and the comments of this page.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** One page of comments with the list's page and comment counts. */
public class CommentPage {
    public ActionDialogInfo status;
    public Paging paging = new Paging();
    public ArrayList<CommentItem> items;

    public static class Paging {
        public int pageCount;
        public int totalCount;
    }

    public CommentPage(JSONObject json) {
        status = ActionDialogInfo.of(json);
        paging.pageCount = json.optInt("PageCount");
        paging.totalCount = json.optInt("TotalCount");
        // A missing "Items" array gives an empty list.
        items = CommentItem.list(json.optJSONArray("Items"));
    }
}
