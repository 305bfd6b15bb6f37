package unnamed;

/** A link of a page as ContentUtil.parseUrl reads it. */
public class UrlInfo {
    public boolean isOrgUrl;
    public boolean reloadContent;
    /**
     * Strings start empty, not null, so readers need no null check.
     */
    public String url = "";
    public String navId = "";
    public UrlAction action = UrlAction.NONE;
    public String actionIndex = "";
}
