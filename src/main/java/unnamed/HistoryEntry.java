package unnamed;

/** A step of a content page's history: a content load (url and navId) or a page of the original site. */
public class HistoryEntry {
    public final String url;
    public final boolean isContent;
    public final boolean isOrgUrl;
    /**
     * Set after construction for content loads; it stays "" otherwise.
     */
    public String navId = "";

    public HistoryEntry(String url, boolean isContent, boolean isOrgUrl) {
        this.url = url;
        this.isContent = isContent;
        this.isOrgUrl = isOrgUrl;
    }
}
