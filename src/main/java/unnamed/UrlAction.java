package unnamed;

/** What a link of a page asks for: nothing special, one action, or an action group. */
public enum UrlAction {
    /**
     * NONE is the default value of UrlInfo.action.
     */
    NONE, ACTION, ACTIONGROUP
}
