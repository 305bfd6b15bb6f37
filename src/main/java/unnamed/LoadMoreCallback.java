package unnamed;

public interface LoadMoreCallback {
    void onLoadMore();
}
