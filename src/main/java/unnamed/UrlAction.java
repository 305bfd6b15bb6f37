package unnamed;

/** What a link of a page asks the app to do. */
public enum UrlAction {
    NONE, ACTION, ACTIONGROUP
}
