package unnamed;

/** Run by the activity when its content is asked to load again. */
public interface LoadMoreCallback {
    /**
     * No page number is passed; what gets loaded again is left to the implementer.
     */
    void onLoadMore();
}
