package unnamed;

import android.widget.Toast;

/** A page of the content page's WebView that failed: its description as a toast. */
final class PageErrorRunnable implements Runnable {
    private final ContentShowWebViewClient client;
    private final String description;

    PageErrorRunnable(ContentShowWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        // A Toast needs a thread with a Looper, so this runs on the UI thread.
        Toast.makeText(client.contentView.context, description, Toast.LENGTH_SHORT).show();
    }
}
