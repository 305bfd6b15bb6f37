package unnamed;

/** Told of each key the activity receives (4: back), before the activity handles it. */
public interface HistoryListener {
    /**
     * The return type is void, so a listener can observe a key but cannot consume it.
     */
    void onStep(int keyCode);
}
