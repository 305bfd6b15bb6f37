package unnamed;

/** Told of a list's scroll position: first visible row, visible rows, all rows. */
public interface ListScrollListener {
    /**
     * total counts every row, so first + visible == total means the last row is in view.
     */
    void onScroll(int first, int visible, int total);
}
