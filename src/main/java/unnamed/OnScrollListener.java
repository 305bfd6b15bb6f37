package unnamed;

/** The scroll position of a list: first visible row, visible rows, all rows. */
public interface OnScrollListener {
    /**
     * totalItemCount counts every row, whether visible or not.
     */
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
