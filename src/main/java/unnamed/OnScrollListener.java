package unnamed;

/** Told where a list is scrolled: first visible row, visible rows, all rows. */
public interface OnScrollListener {
    void onScroll(int first, int visible, int total);
}
