package unnamed;

/** A hook a screen hands to its host: the host calls it to reload or refresh what is shown. */
public interface ReloadCallback {
    /**
     * Takes nothing and returns nothing; each call is one reload.
     */
    void invoke();
}
