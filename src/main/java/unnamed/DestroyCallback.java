package unnamed;

/** Run by the activity when it is destroyed. */
public interface DestroyCallback {
    /**
     * Called when the activity is destroyed; release whatever this holder keeps.
     */
    void onDestroy();
}
