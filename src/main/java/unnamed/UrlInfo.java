package unnamed;

/** A link of a page, read by ContentUtil.parseUrl. */
public class UrlInfo {
    public UrlAction action = UrlAction.NONE;
    /** The action's index, or the group's id. */
    public String actionIndex = "";
    /** An outside (http) link, loaded in place. */
    public boolean isOrgUrl;
    public boolean reloadContent;
    public String url = "";
    public String navId = "";
}
