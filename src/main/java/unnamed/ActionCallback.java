package unnamed;

/** A view's action that its host runs (a refresh). */
public interface ActionCallback {
    /**
     * Takes no argument: the implementation carries what it needs.
     */
    void onAction();
}
