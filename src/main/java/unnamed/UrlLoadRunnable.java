package unnamed;

/** A reload link starts a new content: the page goes back to its top. */
final class UrlLoadRunnable implements Runnable {
    private final ContentShowWebViewClient client;

    UrlLoadRunnable(ContentShowWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // Both x and y go to 0, the top-left corner.
        client.contentView.webView.scrollTo(0, 0);
    }
}
