package unnamed;

/** Run by the activity when it resumes. */
public interface ActionCallback2 {
    /**
     * Takes no argument: the implementation carries what it needs.
     */
    void onAction();
}
