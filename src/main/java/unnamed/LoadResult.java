/*
 * Parses one page of a list answer into rows, grid cells, categories, extra text and paging. An
 * absent "Items" or "GridItems" array leaves its list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a list: its status, rows (ResultItem), grid cells (GridItem), categories and paging. */
public class LoadResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ActionDialogInfo status;
    public ArrayList<ResultItem> items = new ArrayList<ResultItem>();
    public ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
    public ArrayList<ActionItem> categories;
    public String extraInfo = "";
    /**
     * Starts at one page, so an answer without "PageInfo" still reports a single page.
     */
    public PageInfo pageInfo = new PageInfo();

    public LoadResult(JSONObject json) {
        status = ActionDialogInfo.of(json);
        JSONArray array = json.optJSONArray("Items");
        // The null check sits in the loop condition, so a missing array skips the loop instead of
        // failing.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ResultItem(array.optJSONObject(i)));
        }
        array = json.optJSONArray("GridItems");
        for (int i = 0; array != null && i < array.length(); i++) {
            gridItems.add(new GridItem(array.optJSONObject(i)));
        }
        categories = ActionItem.list(json.optJSONArray("Categories"));
        // optString gives an empty string for a missing key, so extraInfo is never null.
        extraInfo = json.optString("ExtraInfo");
        JSONObject page = json.optJSONObject("PageInfo");
        if (page != null) {
            // A "PageInfo" without "TotalPages" also yields 1.
            pageInfo.totalPages = page.optInt("TotalPages", 1);
        }
    }

    /** Paging of a list answer. */
    public static class PageInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public int totalPages = 1;
    }
}
